package com.gcsemath.vectors;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.ui.MenuClickListener;
import app.ui.NavClickListener;

/**
 * Welcome screen: continue goes on to the menu (MenuClickListener 0), sign out asks first and then
 * goes back to sign-in (NavClickListener 0 and 1). Once welcome is stored it goes straight on to
 * the menu.
 */
public class WelcomeActivity extends Activity {
    public SharedPreferences welcomePrefs, loginPrefs;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog skipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        welcomePrefs = getSharedPreferences("fileWelcome", MODE_PRIVATE);
        loginPrefs = getSharedPreferences("fileLogin", MODE_PRIVATE);
        if (!welcomePrefs.getString("welcome", "").equals("")) {
            startActivity(new Intent().setClassName(this, "com.gcsemath.main.MainActivity"));
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.continueButton).setOnClickListener(new MenuClickListener(0, this));
        findViewById(R.id.signOutButton).setOnClickListener(v -> {
            View layout = getLayoutInflater().inflate(R.layout.dialog_sign_out, null);
            AlertDialog alert = new AlertDialog.Builder(this).setView(layout).create();
            layout.findViewById(R.id.confirmSignOut).setOnClickListener(new NavClickListener(0, this));
            layout.findViewById(R.id.cancelSignOut).setOnClickListener(new NavClickListener(1, alert));
            alert.show();
        });
    }

    // The skip dialog shows until this screen is gone, and goes with it.
    @Override
    protected void onDestroy() {
        if (skipDialog != null) skipDialog.dismiss();
        super.onDestroy();
    }
}
