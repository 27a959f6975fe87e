package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.gcsemath.vectors.LoginActivity;
import com.gcsemath.vectors.WelcomeActivity;
import com.gcsemath.vectors.game.FactorizationActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public NavClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0 -> {
                WelcomeActivity a = (WelcomeActivity) target;

                // Removes the key that MenuClickListener's id 0 sets, as well as the separate
                // login key. apply updates the in-memory preferences at once, so both keys are
                // already gone when the login activity starts.
                a.welcomePrefs.edit().remove("welcome").apply();
                a.loginPrefs.edit().remove("keyLogin").apply();
                a.startActivity(new Intent(a, LoginActivity.class));
                a.finish();
            }
            case 1 -> ((AlertDialog) target).dismiss();
            default -> {
                FactorizationActivity a = (FactorizationActivity) target;

                // Only a level from 1 to 8 can match; any other level leaves line6Text unchanged.
                // Each question array needs at least seven entries; for example, level 2 shows
                // question2Lines[6].
                if (a.level == 1) {
                    a.line6Text.setText(a.question1Lines[6]);
                }
                if (a.level == 2) {
                    a.line6Text.setText(a.question2Lines[6]);
                }
                if (a.level == 3) {
                    a.line6Text.setText(a.question3Lines[6]);
                }
                if (a.level == 4) {
                    a.line6Text.setText(a.question4Lines[6]);
                }
                if (a.level == 5) {
                    a.line6Text.setText(a.question5Lines[6]);
                }
                if (a.level == 6) {
                    a.line6Text.setText(a.question6Lines[6]);
                }
                if (a.level == 7) {
                    a.line6Text.setText(a.question7Lines[6]);
                }
                if (a.level == 8) {
                    a.line6Text.setText(a.question8Lines[6]);
                }
            }
        }
    }
}
