/*
 * Robolectric tests that drive the login, welcome, main-menu and settings screens by clicking
 * their views. They then check the values stored in shared preferences, the activity started next,
 * and whether dialogs are showing and activities finishing. Flags stored earlier in a test carry
 * over, so a second launch of the same screen is expected to move on without any click.
 */
package com.gcsemath.vectors;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.Switch;

import com.gcsemath.main.MainActivity;
import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;
import com.gcsemath.vectors.game.SquareActivity;
import com.gcsemath.vectors.quiz.QuizMain;

import app.ui.SettingsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, welcome and menu, each driven the way a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The login and welcome flags are read straight from these files to check what the screens
     * stored.
     */
    final SharedPreferences login = context.getSharedPreferences("fileLogin", Context.MODE_PRIVATE);
    final SharedPreferences welcome = context.getSharedPreferences("fileWelcome", Context.MODE_PRIVATE);

    static String next(Activity activity) {
        // Robolectric hands out started intents in order, removing each one, so repeated calls
        // walk through the activities an activity started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started since the last call.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The first click stores "1" under keyLogin, and the second LoginActivity is launched with
     * that flag still stored and goes on to WelcomeActivity without any click.
     */
    @Test
    public void signInStoresTheLoginAndGoesOn() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        first.findViewById(R.id.signInButton).performClick();
        assertEquals("1", login.getString("keyLogin", ""));
        assertEquals(WelcomeActivity.class.getName(), next(first));
        assertTrue(first.isFinishing());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }

    /**
     * The menu is named here by its full class name as a string, and the skip dialog must still be
     * showing while the welcome screen finishes.
     */
    @Test
    public void continueOpensTheMenuByNameAndShowsTheSkipDialog() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        first.findViewById(R.id.continueButton).performClick();
        assertEquals("1", welcome.getString("welcome", ""));
        assertEquals("com.gcsemath.main.MainActivity", next(first));
        assertTrue(first.skipDialog.isShowing());
        assertTrue(first.isFinishing());

        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("com.gcsemath.main.MainActivity", next(again));
        assertTrue(again.isFinishing());
    }

    /**
     * Cancel closes only the alert and keeps the screen open; confirm clears keyLogin, removes the
     * welcome key entirely and returns to LoginActivity.
     */
    @Test
    public void signOutForgetsBothFlagsAndCancelOnlyClosesTheAlert() {
        login.edit().putString("keyLogin", "1").commit();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.findViewById(R.id.signOutButton).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.cancelSignOut).performClick();
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.signOutButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmSignOut).performClick();
        assertEquals("", login.getString("keyLogin", ""));
        assertFalse(welcome.contains("welcome"));
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    /**
     * All four clicks happen on one menu, and each next call takes the intent from the click just
     * made.
     */
    @Test
    public void menuOpensEachGameAndTheQuiz() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.factorizationButton).performClick();
        assertEquals(FactorizationActivity.class.getName(), next(menu));
        menu.findViewById(R.id.formulaButton).performClick();
        assertEquals(FormulaActivity.class.getName(), next(menu));
        menu.findViewById(R.id.squareButton).performClick();
        assertEquals(SquareActivity.class.getName(), next(menu));
        menu.findViewById(R.id.quizButton).performClick();
        assertEquals(QuizMain.class.getName(), next(menu));
    }

    static SettingsDialogFragment openSettings(MainActivity menu) {
        menu.findViewById(R.id.settingsButton).performClick();
        // Idling the main looper lets the dialog fragment's pending transaction run before the
        // fragment is looked up by its tag.
        shadowOf(getMainLooper()).idle();
        return (SettingsDialogFragment) menu.getFragmentManager().findFragmentByTag("settings");
    }

    /**
     * Switching sound and flip off stores "1" for each, switching flip back on removes keyFlip,
     * and the seek bars store their progress as text. Restart must close the dialog and give the
     * controller a new MainActivity, whose reopened settings show the stored values again.
     */
    @Test
    public void settingsAreStoredShownAgainAndRestartRecreatesTheMenu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menuBefore = controller.get();
        SettingsDialogFragment settings = openSettings(controller.get());
        Dialog dialog = settings.getDialog();
        assertTrue(dialog.isShowing());
        settings.speedSeekBar.setProgress(40);
        settings.distanceSeekBar.setProgress(7);
        settings.soundSwitch.setChecked(false);
        settings.flipSwitch.setChecked(false);
        SharedPreferences stored = context.getSharedPreferences("fileSettings", Context.MODE_PRIVATE);
        assertEquals("40", stored.getString("keySpeed", ""));
        assertEquals("7", stored.getString("keyDistance", ""));
        assertEquals("1", stored.getString("keySound", ""));
        assertEquals("1", stored.getString("keyFlip", ""));
        settings.flipSwitch.setChecked(true);
        assertFalse(stored.contains("keyFlip"));

        settings.restartButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        MainActivity recreated = controller.get();
        assertNotSame(menuBefore, recreated);

        SettingsDialogFragment reopened = openSettings(recreated);
        assertEquals(40, ((SeekBar) reopened.getView().findViewById(R.id.speed_seekbar)).getProgress());
        assertEquals(7, reopened.distanceSeekBar.getProgress());
        assertFalse(((Switch) reopened.getView().findViewById(R.id.switch_sound_control)).isChecked());
        assertTrue(reopened.flipSwitch.isChecked());
    }
}
