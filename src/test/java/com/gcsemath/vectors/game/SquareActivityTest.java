/*
 * Drives SquareActivity, a completing-the-square game, under Robolectric through its levels,
 * hints, result and countdown dialogs, level unlocking, video rewards, rating prompts, first-run
 * tip and settings. It checks both the screen and the SharedPreferences files the activity reads
 * and writes. Each test builds a fresh activity with open(), which runs the full lifecycle and
 * then drains the main looper. Values written to prefs before open() seed the stored level,
 * unlocked level, score and flags that the activity loads on start. Dialogs are reached through
 * the latest-shown-dialog shadow, so a helper call must come right after the action that opens the
 * wanted dialog.
 */
package com.gcsemath.vectors.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.gcsemath.vectors.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {
    /**
     * Reassigned by every open(), so started() and the settings test always reach the newest
     * activity, including one recreated by a restart.
     */
    ActivityController<SquareActivity> controller;

    /**
     * Opens the named preferences file of the test application in private mode; tests use it both
     * to seed state before open() and to read back what the activity saved.
     */
    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Runs before every test and stores keyFab1 = "1", so the first-run tip dialog stays closed;
     * tipShowsUntilGotIt clears the file to bring the tip back.
     */
    @Before
    public void seenTip() {
        prefs("fileFab").edit().putString("keyFab1", "1").commit();
    }

    /**
     * setup() takes the activity through create, start and resume, and the idle runs the tasks
     * those steps posted, such as dialogs, before any assertion.
     */
    SquareActivity open() {
        controller = Robolectric.buildActivity(SquareActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Runs only the main-looper tasks that are due now; the clock does not move, so delayed work
     * needs idleFor instead.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This is the last dialog shown anywhere in the process, not necessarily one owned by the
     * activity under test.
     */
    static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Assumes the id names a TextView inside the dialog; if it is missing the call throws a
     * NullPointerException, and another view type throws a ClassCastException.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Draining the looper after the click puts any dialog the click opened or dismissed in place
     * before the next check.
     */
    static void press(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    /**
     * Clicking every box in order finishes the level, and the result dialog is checked only after
     * the 800 ms wall-clock sleep and the looper drain.
     */
    static void solve(SquareActivity a) throws InterruptedException {
        for (TextView box : a.boxes) box.performClick();
        Thread.sleep(800);
        idle();
    }

    /**
     * Takes the next started activity off the shadow's queue and returns its data URI; if nothing
     * was started, the call throws a NullPointerException.
     */
    String started() {
        return shadowOf(controller.get()).getNextStartedActivity().getDataString();
    }

    @Test
    public void opensAtLevelOneOrRestoresLevelUnlockedLevelAndScore() {
        SquareActivity a = open();
        assertEquals(1, a.level);
        assertEquals("Level 1:  x² + 6x + 5 = 0", a.equationText.getText().toString());
        prefs("fileSquare").edit().putString("keyLevel", "3").putString("keyUnlocked", "4").putString("keyScore", "5").commit();
        a = open();
        assertEquals(3, a.level);
        assertEquals(4, a.unlockedLevel);
        assertEquals(5, a.score);
        assertEquals("Level 3:  x² - 8x + 12 = 0", a.equationText.getText().toString());
    }

    @Test
    public void boxesRevealTheWorkedLinesInTurnAndCountScoreAndErrors() {
        SquareActivity a = open();
        // Tapping cell7Text before its turn leaves it hidden and counts one error.
        a.cell7Text.performClick();
        assertEquals("Tap to reveal", a.cell7Text.getText().toString());
        assertEquals(1, a.currentErrors);
        String[] shown = new String[6];
        // Box i reveals line i of the level 1 working: move 5 across, add and remove 9 (half of 6,
        // squared), take the root ±2, then read off x = -1 and x = -5.
        for (int i = 0; i < 6; i++) {
            a.boxes[i].performClick();
            shown[i] = a.boxes[i].getText().toString();
        }
        assertArrayEquals(new String[]{"x² + 6x = -5", "(x + 3)² - 9 = -5", "(x + 3)² = 4", "x + 3 = ±2",
                "x = -3 + 2 = -1", "x = -3 - 2 = -5"}, shown);
        // Six correct reveals give a score of 6, and the stage moves one past the last box, to 7.
        assertEquals(6, a.currentScore);
        assertEquals(7, a.currentStage);
    }

    @Test
    public void hintIsFreeAtLevelOneElseWatchedForThroughTheVideo() {
        SquareActivity a = open();
        a.findViewById(R.id.squareHint).performClick();
        assertTrue(text(latest(), R.id.dialogMessage).contains("b ÷ 2 = 3"));
        press(latest(), R.id.dialogButton1);
        assertFalse(a.dialog.isShowing());

        prefs("fileSquare").edit().putString("keyLevel", "2").commit();
        a = open();
        a.findViewById(R.id.squareHint).performClick();
        Dialog offer = latest();
        assertEquals(a.getString(R.string.premiumContent), text(offer, R.id.dialogMessage));
        press(offer, R.id.dialogButton1);
        assertFalse(offer.isShowing());
        assertTrue(text(latest(), R.id.dialogMessage).contains("b ÷ 2 = 2"));
        assertFalse(a.hintAnimator.isRunning());
    }

    @Test
    public void levelEndShowsTheResultThenItsButtonsAndTheVideoCountdown() throws InterruptedException {
        SquareActivity a = open();
        // Tapping infoText first costs one point, so the result reads 5 out of a maximum of 6.
        a.infoText.performClick();
        solve(a);
        assertTrue(a.resultDialog.isShowing());
        assertEquals("5", a.scoreText.getText().toString());
        assertEquals("6", a.maxScoreText.getText().toString());
        assertEquals(0, a.clapCount);
        assertEquals("0", prefs("fileClap").getString("keyClapCount", ""));
        assertEquals("1", prefs("fileSquare").getString("keySquare1", ""));
        assertEquals(View.INVISIBLE, a.scoreButton.getVisibility());
        assertEquals(a.getString(R.string.square_hint), a.scoreButton.getText().toString());
        // Five seconds of fake time let the progress bar reach 83, which is 5 of 6 as a whole
        // percentage (5 × 100 ÷ 6 = 83.3, cut to 83).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(83, a.resultProgressBar.getProgress());
        assertEquals("83", a.activityText.getText().toString());
        // The countdown dialog is captured now, while it is the latest one, and the game is paused
        // behind it.
        Dialog countdown = latest();
        assertTrue(a.countdownText.getText().toString().startsWith("Video starts in"));
        assertTrue(a.paused);
        // Two more seconds make the score and retry buttons visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, a.scoreButton.getVisibility());
        assertEquals(View.VISIBLE, a.retryButton.getVisibility());
        // Cancelling the countdown closes it and unpauses the game.
        a.cancelText.performClick();
        assertFalse(countdown.isShowing());
        assertFalse(a.paused);
        a.scoreButton.performClick();
        assertTrue(text(a.dialog, R.id.dialogMessage).contains("b ÷ 2 = 3"));
    }

    @Test
    public void retryUnlocksTheNextLevelAndOkayStepsBack() throws InterruptedException {
        SquareActivity a = open();
        solve(a);
        a.retryButton.performClick();
        assertFalse(a.resultDialog.isShowing());
        assertEquals("2", prefs("fileSquare").getString("keyUnlocked", ""));
        latest().findViewById(R.id.okay_hint).performClick();
        assertEquals(1, a.level);
        assertEquals(2, a.unlockedLevel);
        assertEquals(1, a.currentStage);
        assertEquals("Tap to reveal", a.itemText5.getText().toString());
    }

    @Test
    public void retryAtTheLastUnlockedLevelCompletesTheGameAndPromotesTheStore() throws InterruptedException {
        prefs("fileSquare").edit().putString("keyLevel", "8").putString("keyUnlocked", "8").commit();
        SquareActivity a = open();
        solve(a);
        a.retryButton.performClick();
        assertEquals("1", prefs("fileSquare").getString("keySquare2", ""));
        assertEquals(1, a.currentStage);
        assertTrue(a.promoDialog.isShowing());
        press(a.promoDialog, R.id.dialogButton1);
        assertFalse(a.promoDialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.meles.mathgame", started());
    }

    @Test
    public void nextLevelIsPromptedAtLevelOneAndWatchedForAboveWithoutPremium() {
        SquareActivity a = open();
        a.findViewById(R.id.squareNext).performClick();
        assertEquals(a.getString(R.string.do_next_square), text(a.levelDialog, R.id.dialogMessage));
        press(a.levelDialog, R.id.dialogButton1);
        assertEquals(2, a.level);
        assertEquals("2", prefs("fileSquare").getString("keyLevel", ""));
        assertEquals("2", prefs("fileSquare").getString("keyUnlocked", ""));
        a.findViewById(R.id.squareNext).performClick();
        Dialog premium = a.levelDialog;
        assertEquals(a.getString(R.string.want_premium_body), text(premium, R.id.dialogMessage));
        press(premium, R.id.dialogButton1);
        assertEquals(a.getString(R.string.do_next), text(a.levelDialog, R.id.dialogMessage));
        press(a.levelDialog, R.id.dialogButton1);
        assertEquals(3, a.level);
    }

    @Test
    public void noThanksResumesAndShowsTheIntroOnce() {
        SquareActivity a = open();
        a.findViewById(R.id.squareNext).performClick();
        // The second button declines; the intro fragment is then added and keyIntro is recorded so
        // that it shows only once.
        press(a.levelDialog, R.id.dialogButton2);
        assertFalse(a.levelDialog.isShowing());
        assertNotNull(a.getFragmentManager().findFragmentByTag("introFrag"));
        assertEquals("1", prefs("fileIntro").getString("keyIntro", ""));
    }

    @Test
    public void videoRewardsRestartForCoinsAndSkipToTheNextLevel() {
        SquareActivity a = open();
        // Revealing itemText5 gives the restart something to undo. The reward button's video
        // grants 10 coins, saved as "10", and returns the level to stage 1. The skip video then
        // moves to level 2 and unlocks it, leaving the coin total unchanged.
        a.itemText5.performClick();
        a.rewardButton.performClick();
        press(latest(), R.id.dialogButton1);
        assertEquals(10, a.coins);
        assertEquals("10", prefs("fileSquare").getString("keyCoins", ""));
        assertEquals("Coins: 10", a.rewardButton.getText().toString());
        assertEquals(1, a.currentStage);
        assertEquals("Tap to reveal", a.itemText5.getText().toString());
        a.findViewById(R.id.squareSkip).performClick();
        press(latest(), R.id.dialogButton1);
        assertEquals(2, a.level);
        assertEquals(2, a.unlockedLevel);
        assertEquals(10, a.coins);
    }

    @Test
    public void rateAndReviewOpenTheStorePage() {
        SquareActivity a = open();
        a.findViewById(R.id.squareRate).performClick();
        press(latest(), R.id.dialogButton1);
        assertEquals(a.getString(R.string.rate_link), started());
        prefs("fileSquare").edit().putString("keySquare1", "1").commit();
        a = open();
        Dialog review = latest();
        press(review, R.id.dialogButton1);
        assertEquals(a.getString(R.string.rate_link), started());
        a = open();
        press(latest(), R.id.dialogButton2);
        assertEquals("1", prefs("fileFab").getString("keyFab2", ""));
    }

    @Test
    public void tipShowsUntilGotIt() {
        // Clearing fileFab removes keyFab1, so the tip shows. Its second button only closes it, so
        // it returns on the next start; the first button stores keyFab1, and the following
        // activity leaves noticeDialog null.
        prefs("fileFab").edit().clear().commit();
        SquareActivity a = open();
        assertTrue(a.noticeDialog.isShowing());
        press(a.noticeDialog, R.id.dialogButton2);
        assertFalse(a.noticeDialog.isShowing());
        a = open();
        press(a.noticeDialog, R.id.dialogButton1);
        assertEquals("1", prefs("fileFab").getString("keyFab1", ""));
        assertNull(open().noticeDialog);
    }

    @Test
    public void settingsActOnTheRestartedGame() {
        SquareActivity a = open();
        float size = a.equationText.getTextSize();
        a.findViewById(R.id.squareSettings).performClick();
        idle();
        // The settings fragment is looked up by tag only after idling, because its transaction is
        // committed through the looper.
        View v = a.getFragmentManager().findFragmentByTag("settings").getView();
        ((Switch) v.findViewById(R.id.switch1)).setChecked(false);
        v.findViewById(R.id.blue_theme_enabled_button).performClick();
        v.findViewById(R.id.large_font_enabled_button).performClick();
        // okay_theme recreates the activity with the chosen settings, so the next line fetches the
        // new instance: sound id 0, text 1.5 times the earlier size and a plain colour background.
        v.findViewById(R.id.okay_theme).performClick();
        idle();
        a = controller.get();
        assertEquals(0, a.clickSound);
        assertEquals(size * 1.5f, a.equationText.getTextSize(), 0.01f);
        assertTrue(a.findViewById(R.id.squareRoot).getBackground() instanceof ColorDrawable);
    }
}
