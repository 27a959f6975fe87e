package com.gcsemath.vectors.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.gcsemath.vectors.R;

import java.util.Objects;

/**
 * What the games share: the settings that app.callbacks.SettingsFragment stores in "fileSettings"
 * (sound, blue theme, large font), and the message dialog that each game fills with string ids.
 */
public final class GameLook {

    public static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("fileSettings", Context.MODE_PRIVATE);
    }

    // keySound holds "1" while the sound is off.
    public static boolean soundOff(Context context) {
        return !settings(context).getString("keySound", "").equals("");
    }

    // A blue background with keyBlue, and every text one and a half times its size with keyFont.
    public static void apply(Activity activity, View root) {
        if (!settings(activity).getString("keyBlue", "").equals("")) {
            root.setBackgroundColor(Color.rgb(187, 222, 251));
        }
        if (!settings(activity).getString("keyFont", "").equals("")) {
            enlarge(root);
        }
    }

    static void enlarge(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * 1.5f);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                enlarge(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // A tapped box grows by the given scale; a scale of 1 returns it to size.
    public static void grow(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /**
     * An unshown dialog with a title, a message and two buttons, each a string id; a button id of
     * 0 hides that button. The caller sets the buttons' listeners (R.id.dialogButton1 and 2).
     */
    public static Dialog messageDialog(Activity activity, int title, int message, int button1, int button2) {
        Dialog dialog = dialog(activity, R.layout.dialog_message);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialogMessage)).setText(message);
        label(dialog.findViewById(R.id.dialogButton1), button1);
        label(dialog.findViewById(R.id.dialogButton2), button2);
        return dialog;
    }

    // An unshown dialog of the given layout, without a title, on the dialog background.
    public static Dialog dialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        return dialog;
    }

    static void label(TextView button, int text) {
        if (text == 0) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
        }
    }
}
