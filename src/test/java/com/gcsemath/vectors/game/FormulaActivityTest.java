/*
 * Drives the formula game through its screen: levels, reveals, result dialog, hints through a
 * rewarded ad, premium, promo, tips and settings. Progress is seeded in the "fileFormula"
 * preferences with saved before opening, and checked there afterwards. Timer work is awaited with
 * timers, delayed posts with idle, and the connectivity check's thread with awaitCheck; online
 * waits for that thread and only then forces the status, so the check cannot overwrite it. One
 * pulse check is shared with FactorizationActivityTest.
 */
package com.gcsemath.vectors.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import app.callbacks.SettingsFragment;
import billing.PremiumBilling;
import com.gcsemath.vectors.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The formula game driven through its screen, one test per job. */
@RunWith(RobolectricTestRunner.class)
public class FormulaActivityTest {

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    /**
     * Values are stored as strings; marking both tips seen keeps their dialogs from opening, so
     * the latest dialog is the one under test.
     */
    static void saved(int level, int unlocked) {
        prefs("fileFormula").edit().putString("keyLevel", "" + level).putString("keyUnlocked", "" + unlocked)
                .putString("keyFab1", "1").putString("keyFab2", "1").commit();
    }

    static FormulaActivity open() {
        return Robolectric.buildActivity(FormulaActivity.class).setup().get();
    }

    // The connectivity check has answered (this machine may be offline); the user is online.
    static FormulaActivity online(FormulaActivity a) throws Exception {
        // The status is forced only after the check's thread ends, because a later answer would
        // replace it.
        awaitCheck();
        a.internetStatus = 1;
        return a;
    }

    // Waits for the connectivity check's own thread to end.
    static void awaitCheck() throws InterruptedException {
        // join waits at most 10 seconds; if no thread has that name, nothing waits.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("connectivity")) thread.join(10000);
        }
    }

    /**
     * idleFor runs posts due within the window; the extra idle runs whatever those posts queued
     * for now.
     */
    static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        shadowOf(getMainLooper()).idle();
    }

    // java.util.Timer tasks run on their own thread and post back to the main thread.
    static void timers() throws Exception {
        // The sleep gives timer threads time to post; idle then runs what they posted.
        Thread.sleep(800);
        shadowOf(getMainLooper()).idle();
    }

    static void solve(FormulaActivity a) throws Exception {
        a.line5Text.performClick();
        a.line7Text.performClick();
        a.line9Text.performClick();
        timers();
    }

    static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    static void press(Dialog d, int button) {
        d.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void opensRestoredLevelOrLevelOne() {
        FormulaActivity a = open();
        // Without saved progress the game opens on level 1 with only level 1 unlocked and offers
        // premium first.
        assertEquals(1, a.level);
        assertEquals(1, a.unlockedLevel);
        assertEquals("Level 1 of 10", a.levelText.getText().toString());
        assertEquals(a.getString(R.string.getPremium), text(latest(), R.id.dialogButton1));
        assertEquals(a.getString(R.string.no_thanks), text(latest(), R.id.dialogButton2));

        saved(4, 6);
        a = open();
        assertEquals(4, a.level);
        assertEquals(6, a.unlockedLevel);
        // Level 4 is x² + 2x - 15, with a, b and c listed below the equation.
        assertTrue(a.questionText.getText().toString().startsWith("x² + 2x - 15 = 0\na = 1, b = 2, c = -15"));
        assertEquals(a.getString(R.string.formula_tap), a.line5Text.getText().toString());
    }

    @Test
    public void levelRevealsLinesInTurnAndEndsWithResult() throws Exception {
        saved(1, 1);
        FormulaActivity a = open();
        a.line9Text.performClick();
        assertEquals("", a.line9Text.getText().toString());
        a.line5Text.performClick();
        // For x² + 5x + 6 the discriminant is 25 - 24 = 1, giving (-5 ± √1) / 2 and then (-5 ± 1)
        // / 2; the tapped line grows to 1.5 until a timer shrinks it.
        assertEquals("x = (-5 ± √1) / 2", a.line5Text.getText().toString());
        assertEquals("x = (-5 ± 1) / 2", a.line6Text.getText().toString());
        assertEquals(1.5f, a.line5Text.getScaleX(), 0f);
        assertTrue(shadowOf(a.soundPool).wasResourcePlayed(R.raw.click));
        timers();
        assertEquals(1f, a.line5Text.getScaleX(), 0f);
        a.line7Text.performClick();
        a.line9Text.performClick();
        // The two branches give (-5 + 1) / 2 = -2 and (-5 - 1) / 2 = -3.
        assertEquals("x = (-5 + 1) / 2 = -2", a.line7Text.getText().toString());
        assertEquals("x = (-5 - 1) / 2 = -3", a.line8Text.getText().toString());
        assertEquals("x = -2 or x = -3", a.line9Text.getText().toString());
        timers();
        assertEquals(1f, a.line7Text.getScaleX(), 0f);

        assertTrue(a.resultDialog.isShowing());
        // A solve with no help scores 3; the hint test shows 2 after a hint and 1 after show-all.
        assertEquals("3", a.scoreText.getText().toString());
        assertEquals("3", a.maxScoreText.getText().toString());
        assertEquals(View.INVISIBLE, a.scoreButton.getVisibility());
        idle(3);
        // After 3 seconds the bar is full, level 1 is marked done in keyFormula1, and 2 seconds
        // later the video prompt counts down.
        assertEquals(100, a.resultProgressBar.getProgress());
        assertEquals("100", a.activityText.getText().toString());
        assertEquals("1", prefs("fileFormula").getString("keyFormula1", ""));
        idle(2);
        Dialog prompt = latest();
        assertTrue(text(prompt, R.id.videoCountdown).startsWith("Video starts in "));
        press(prompt, R.id.videoCancel);
        assertFalse(prompt.isShowing());
        // Once the prompt is cancelled, the next and retry buttons appear.
        idle(2);
        assertEquals(View.VISIBLE, a.scoreButton.getVisibility());
        assertEquals(View.VISIBLE, a.retryButton.getVisibility());
    }

    @Test
    public void nextLevelRetryAndCompletion() throws Exception {
        saved(1, 1);
        FormulaActivity a = open();
        solve(a);
        // The score button moves to level 2, stores 2 as unlocked, closes the result and shows x²
        // - 7x + 10.
        a.scoreButton.performClick();
        assertEquals(2, a.level);
        assertEquals("2", prefs("fileFormula").getString("keyUnlocked", ""));
        assertFalse(a.resultDialog.isShowing());
        assertTrue(a.questionText.getText().toString().startsWith("x² - 7x + 10 = 0"));

        solve(a);
        ShadowChoreographer.setPaused(true);
        a.retryButton.performClick();
        assertEquals("3", prefs("fileFormula").getString("keyUnlocked", ""));
        FactorizationActivityTest.okayStopsThePulse();
        assertEquals(2, a.level);
        assertEquals(3, a.unlockedLevel);
        assertEquals(a.getString(R.string.formula_tap), a.line5Text.getText().toString());

        saved(10, 10);
        a = open();
        solve(a);
        // Retry on level 10 marks completion in keyFormula2.
        a.retryButton.performClick();
        assertEquals("1", prefs("fileFormula").getString("keyFormula2", ""));
        // The flag is removed so the next step proves the score button sets it again.
        prefs("fileFormula").edit().remove("keyFormula2").commit();
        solve(a);
        // Next on the last level stays on 10 and opens the info dialog, whose second button closes
        // it.
        a.scoreButton.performClick();
        assertEquals(10, a.level);
        assertTrue(a.infoDialog.isShowing());
        assertEquals("1", prefs("fileFormula").getString("keyFormula2", ""));
        press(a.infoDialog, R.id.dialogButton2);
        assertFalse(a.infoDialog.isShowing());
    }

    @Test
    public void hintShowAllAndResetThroughRewardedAd() throws Exception {
        saved(2, 2);
        FormulaActivity a = online(open());
        a.hintButton.performClick();
        // A hint on level 2 warns with formulaWarningText3; accepting reveals the first step and
        // loads an ad.
        assertEquals(a.getString(R.string.formulaWarningText3), text(latest(), R.id.dialogMessage));
        press(latest(), R.id.dialogButton1);
        // x² - 7x + 10 gives 49 - 40 = 9, so (7 ± √9) / 2.
        assertEquals("x = (7 ± √9) / 2", a.line5Text.getText().toString());
        assertNotNull(a.currentAd);
        a.line7Text.performClick();
        a.line9Text.performClick();
        timers();
        // After one hint the score is 2, and the progress shows 66.
        assertEquals("2", a.scoreText.getText().toString());
        idle(3);
        assertEquals("66", a.activityText.getText().toString());

        a = online(open());
        a.line5Text.performClick();
        a.solutionButton.performClick();
        press(latest(), R.id.dialogButton1);
        // Show all fills the result, (7 ± 3) / 2 giving 5 and 2, and leaves a score of 1.
        assertEquals("x = 5 or x = 2", a.line9Text.getText().toString());
        timers();
        assertEquals("1", a.scoreText.getText().toString());

        saved(1, 1);
        a = online(open());
        a.hintButton.performClick();
        // On level 1 the hint warning is formulaWarningText2, and accepting advances to step 1.
        assertEquals(a.getString(R.string.formulaWarningText2), text(latest(), R.id.dialogMessage));
        press(latest(), R.id.dialogButton1);
        assertEquals(1, a.step);

        saved(10, 10);
        a = online(open());
        solve(a);
        a.scoreButton.performClick();
        // The info dialog's first button restarts from level 1 and resets the stored unlocked
        // level to 1.
        press(a.infoDialog, R.id.dialogButton1);
        assertEquals(1, a.level);
        assertEquals("1", prefs("fileFormula").getString("keyUnlocked", ""));
        assertEquals("Level 1 of 10", a.levelText.getText().toString());
    }

    @Test
    public void noThanksOpensIntroOnceAndRateOpensLink() {
        FormulaActivity a = open();
        // No thanks on the premium offer opens the intro and stores keyIntro.
        press(latest(), R.id.dialogButton2);
        assertNotNull(a.getFragmentManager().findFragmentByTag("introFrag"));
        assertEquals("1", prefs("fileIntro").getString("keyIntro", ""));

        a.findViewById(R.id.rateButton).performClick();
        // The rate button asks first; its first button starts the rate link.
        assertEquals(a.getString(R.string.GCSEFormula), text(latest(), R.id.dialogMessage));
        press(latest(), R.id.dialogButton1);
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(a.getString(R.string.html_rate), link.getDataString());
    }

    @Test
    public void premiumPurchaseAnswersUnpaid() throws Exception {
        FormulaActivity a = open();
        // The offer's first button tries a purchase; unpaid, it shows a toast and stores nothing
        // in keyPremium.
        press(latest(), R.id.dialogButton1);
        assertEquals(a.getString(R.string.formula_not_paid), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs("filePremium").getString("keyPremium", ""));

        // Paid (a test-only answer): "show all" then needs no video.
        PremiumBilling.answerPaidForTest(true);
        try {
            a.purchasePremium();
        } finally {
            // Resetting in finally keeps later tests on the unpaid answer even if the purchase
            // throws.
            PremiumBilling.answerPaidForTest(false);
        }
        // Paid, show all solves at once, while keyPremium stays empty.
        a.solutionButton.performClick();
        assertEquals("x = -2 or x = -3", a.line9Text.getText().toString());
        assertEquals("", prefs("filePremium").getString("keyPremium", ""));
    }

    @Test
    public void promoTipsAndReplay() {
        // Only the level is stored, so both tips are unseen; each open shows the next unseen tip,
        // and its first button marks it in keyFab1 or keyFab2.
        prefs("fileFormula").edit().putString("keyLevel", "1").commit();
        FormulaActivity a = open();
        assertEquals(a.getString(R.string.formulaButtonChange), text(latest(), R.id.dialogMessage));
        press(latest(), R.id.dialogButton1);
        assertEquals("1", prefs("fileFormula").getString("keyFab1", ""));
        a = open();
        assertEquals(a.getString(R.string.formulaBalloonText), text(latest(), R.id.dialogMessage));
        press(latest(), R.id.dialogButton1);
        assertEquals("1", prefs("fileFormula").getString("keyFab2", ""));

        a.findViewById(R.id.moreButton).performClick();
        // Before keyFormula2 marks completion, the promo's first button closes it and starts
        // nothing.
        press(a.promoDialog, R.id.dialogButton1);
        assertFalse(a.promoDialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        prefs("fileFormula").edit().putString("keyFormula2", "1").commit();
        a.findViewById(R.id.moreButton).performClick();
        press(a.promoDialog, R.id.dialogButton1);
        assertNotNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.moreButton).performClick();
        // The second button and a tap on the message both close the promo.
        press(a.promoDialog, R.id.dialogButton2);
        assertFalse(a.promoDialog.isShowing());
        a.findViewById(R.id.moreButton).performClick();
        press(a.promoDialog, R.id.dialogMessage);
        assertFalse(a.promoDialog.isShowing());

        a.line5Text.performClick();
        // Replay clears the revealed lines and returns to step 0.
        a.findViewById(R.id.replayButton).performClick();
        assertEquals("", a.line6Text.getText().toString());
        assertEquals(0, a.step);
    }

    @Test
    public void connectivityCheckGatesTheVideo() throws Exception {
        saved(1, 1);
        ActivityController<FormulaActivity> controller = Robolectric.buildActivity(FormulaActivity.class);
        // The status is set before setup so the check that setup starts must overwrite it.
        FormulaActivity a = controller.get();
        a.internetStatus = -1;
        controller.setup();
        awaitCheck();
        assertTrue(a.internetStatus == 0 || a.internetStatus == 1);

        // Offline, accepting a hint shows the no-internet message and does not advance the step.
        a.internetStatus = 0;
        a.hintButton.performClick();
        press(latest(), R.id.dialogButton1);
        assertEquals(a.getString(R.string.quiz_no_internet_body), text(latest(), R.id.dialogMessage));
        assertEquals(0, a.step);
    }

    @Test
    public void settingsActOnTheGameAfterRestart() {
        saved(1, 1);
        ActivityController<FormulaActivity> game = Robolectric.buildActivity(FormulaActivity.class).setup();
        FormulaActivity a = game.get();
        float size = a.levelText.getTextSize();
        a.findViewById(R.id.settingsButton).performClick();
        shadowOf(getMainLooper()).idle();
        SettingsFragment f = (SettingsFragment) a.getFragmentManager().findFragmentByTag("settings");
        // setChecked is used directly here; the theme label's click then recreates the activity,
        // so game.get returns the new instance.
        f.magnifySeekBar.setProgress(20);
        f.soundSwitch.setChecked(false);
        f.colorBlueButton.setChecked(true);
        f.fontLargeButton.setChecked(true);
        f.themeLabel.performClick();
        shadowOf(getMainLooper()).idle();

        a = game.get();
        // The large font multiplies text size by 1.5, blue gives a light blue background, and
        // magnify 20 gives a tap scale of 1.7.
        assertEquals(size * 1.5f, a.levelText.getTextSize(), 0.01f);
        assertEquals(Color.rgb(187, 222, 251), ((ColorDrawable) a.findViewById(R.id.formulaRoot).getBackground()).getColor());
        a.line5Text.performClick();
        assertEquals(1.7f, a.line5Text.getScaleX(), 0.001f);
        assertFalse(shadowOf(a.soundPool).wasResourcePlayed(R.raw.click));
    }
}
