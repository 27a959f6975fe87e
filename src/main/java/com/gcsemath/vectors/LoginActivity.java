package com.gcsemath.vectors;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Sign-in screen. Sign-in services are not rebuilt here: the button stands in for a completed
 * sign-in, stores keyLogin and opens the welcome screen. With keyLogin stored, it goes straight on.
 */
public class LoginActivity extends Activity {
    public SharedPreferences loginPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPrefs = getSharedPreferences("fileLogin", MODE_PRIVATE);
        if (!loginPrefs.getString("keyLogin", "").equals("")) {
            openWelcome();
            return;
        }
        setContentView(R.layout.activity_login);
        findViewById(R.id.signInButton).setOnClickListener(v -> {
            loginPrefs.edit().putString("keyLogin", "1").apply();
            openWelcome();
        });
    }

    public void openWelcome() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }
}
