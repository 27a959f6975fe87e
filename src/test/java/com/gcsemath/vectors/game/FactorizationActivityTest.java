/*
 * Drives the factorising game through its real views, dialogs and fragments, one test per feature.
 * Each test opens the activity through open, or through started for a first run whose opening
 * message is closed, and keeps the controller in a shared field so the activity can be paused,
 * resumed or fetched again after a recreate. Game state is seeded and checked in the "fileFactor"
 * preferences. Time is advanced on the paused main looper with idle, while settle also sleeps so
 * that tasks posted from timer threads arrive. okayStopsThePulse expects the choreographer to have
 * been paused before the level-up and unpauses it itself.
 */
package com.gcsemath.vectors.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.animation.AnimationHandler;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.callbacks.IntroFragment;
import app.callbacks.SettingsFragment;
import app.callbacks.VideoFragment;
import com.gcsemath.vectors.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the factorising game, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class FactorizationActivityTest {
    /**
     * Kept after open so tests can call pause and resume on it, and so get returns the new
     * instance once a settings change has recreated the activity.
     */
    ActivityController<FactorizationActivity> controller;

    /**
     * setup runs the activity through create, start and resume; the settle that follows lets the
     * first timer tasks post before any assertion.
     */
    FactorizationActivity open() throws Exception {
        controller = Robolectric.buildActivity(FactorizationActivity.class).setup();
        settle();
        return controller.get();
    }

    // Timer tasks post from a background thread; a recreate on the main thread schedules new ones.
    static void settle() throws Exception {
        // Two rounds: the first delivers what timer threads posted during the sleep, and the
        // second delivers tasks scheduled by a recreate that the first round triggered.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(400);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Moves the main looper's clock forward so delayed posts within that many seconds run without
     * real waiting.
     */
    static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * This is the most recent dialog Robolectric has seen from any activity, so it can belong to
     * an activity opened earlier in the same test.
     */
    static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The idle afterwards runs whatever the click posted, such as a dismissal or a fragment
     * transaction.
     */
    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // With frames held since the level went up, okay closes the dialog and its pulsing text stops.
    static void okayStopsThePulse() {
        View pulsing = latest().findViewById(R.id.privacyText);
        click(latest(), R.id.okay);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Two readings 300 ms apart must match; a running fade would change the alpha between
        // them.
        float alpha = pulsing.getAlpha();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(alpha, pulsing.getAlpha(), 0);
        // Frames run again; the held frame must run before the queued tasks (the next screen's load).
        ShadowChoreographer.setPaused(false);
        idle(1);
    }

    // Opens a first run and closes its message.
    FactorizationActivity started() throws Exception {
        FactorizationActivity a = open();
        // On a first run the latest dialog is the opening message, and its first button closes it.
        click(latest(), R.id.dialogButton1);
        return a;
    }

    static void solve(FactorizationActivity a) {
        // Clicking every box in array order solves the level, because boxes reveal in turn.
        for (TextView box : a.boxes) box.performClick();
    }

    @Test
    public void firstRunShowsTheMessageAndTheIntroOnce() throws Exception {
        FactorizationActivity a = open();
        // With no saved preferences the game starts on level 1 with a score of 0.
        assertEquals(1, a.level);
        assertEquals(0, a.score);
        // startsWith because the equation view holds more text after the equation.
        assertTrue(text(a.equationText).startsWith("x² + 5x + 6 = 0"));
        assertEquals(string(R.string.fingers), text(latest().findViewById(R.id.dialogTitle)));
        click(latest(), R.id.dialogButton1);
        IntroFragment intro = (IntroFragment) a.getSupportFragmentManager().findFragmentByTag("introFrag");
        // Nine taps on next bring the intro to step 9; the idle lets their animations start before
        // the baseline count is taken.
        for (int i = 0; i < 9; i++) intro.nextButton.performClick();
        shadowOf(getMainLooper()).idle();
        int running = AnimationHandler.getAnimationCount();
        intro.nextButton.performClick();
        assertEquals(View.VISIBLE, intro.startButton.getVisibility());
        intro.prevButton.performClick();
        assertEquals(View.VISIBLE, intro.step9Label.getVisibility());
        assertEquals(View.GONE, intro.startButton.getVisibility());
        // Back on step 9 only the two taps' fades run; the start button's pulse has stopped.
        assertEquals(running + 2, AnimationHandler.getAnimationCount());
        intro.nextButton.performClick();
        // Going forward again adds two more running animations on top of the baseline.
        assertEquals(running + 4, AnimationHandler.getAnimationCount());
        intro.startButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("introFrag"));
        // Removing keyQuestion makes the next open a first run again, yet the intro stays away, so
        // whether it has been seen is stored apart from that key.
        prefs("fileFactor").edit().remove("keyQuestion").commit();
        FactorizationActivity again = started();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("introFrag"));
    }

    @Test
    public void laterRunRestoresProgressMagnifyAndCoinsWithoutPremium() throws Exception {
        // Every value is stored as a string: keyQuestion is the level to open, keyMaxLevel the
        // highest unlocked level.
        prefs("fileFactor").edit().putString("keyQuestion", "3").putString("keyMaxLevel", "4").putString("keyScore", "12")
                .putString("keyClapCount", "2").putString("keyCoins", "30").commit();
        GameLook.settings(RuntimeEnvironment.getApplication()).edit().putString("keyMagnify", "20").commit();
        FactorizationActivity a = open();
        // A later run shows no opening dialog at all.
        assertNull(latest());
        assertEquals(4, a.maxLevel);
        assertTrue(text(a.equationText).startsWith("x² - 5x + 6 = 0"));
        // Level 3 comes from keyQuestion and 4 from keyMaxLevel, out of 8 levels.
        assertEquals("Level 3 (unlocked 4 of 8)", text(a.levelText));
        assertEquals("Score 12 · Claps 2", text(a.scoreText));
        assertEquals("Coins 30", text(a.coinsButton));
        // A stored magnify of 20 gives a tap scale of 1.7; the settings test shows 40 giving 1.9.
        assertEquals(1.7f, a.largeScale, 1e-4);
    }

    @Test
    public void tapsRevealTheLinesInTurnGrowAndScoreTheLevel() throws Exception {
        FactorizationActivity a = started();
        a.line6Text.performClick();
        a.itemText7.performClick();
        assertEquals(string(R.string.factor_tap), text(a.line6Text));
        assertEquals(a.smallScale, a.itemText7.getScaleX(), 0);
        // The shrink back to 1 runs on a timer, so it appears only after settle.
        settle();
        assertEquals(1f, a.line6Text.getScaleX(), 0);
        a.equationText.performClick();
        assertEquals(a.largeScale, a.equationText.getScaleX(), 0);
        idle(1);
        assertEquals(1f, a.equationText.getScaleY(), 0);
        solve(a);
        // Each level's row in LEVELS holds the box texts from index 5 onward, so box i shows
        // LEVELS[0][5 + i].
        for (int i = 0; i < 6; i++) assertEquals(FactorizationActivity.LEVELS[0][5 + i], text(a.boxes[i]));
        assertEquals(a.largeScale, a.cell10Text.getScaleX(), 0);
        settle();
        for (TextView box : a.boxes) assertEquals(1f, box.getScaleX(), 0);
        // Solving level 1 from a score of 0 gives a score of 4.
        assertEquals("Score 4 · Claps 0", text(a.scoreText));
        assertSame(a.levelDialog, latest());
        assertEquals(View.INVISIBLE, a.revealedView.getVisibility());
        // After 3 seconds the progress reads 66; by 6 seconds the video countdown shows; by 8
        // seconds the revealed view and its label become visible.
        idle(3);
        assertEquals("66", text(a.progressText));
        idle(3);
        assertTrue(text(a.videoCountdownText).startsWith("Video starts in "));
        idle(2);
        assertEquals(View.VISIBLE, a.revealedView.getVisibility());
        assertEquals(View.VISIBLE, a.revealedLabel.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nextLevelUnlocksSavesAndCompletesAtEight() throws Exception {
        FactorizationActivity a = started();
        solve(a);
        // Eleven seconds let the whole sequence after the level finish before the level dialog is
        // measured.
        idle(11);
        // Native graphics give real text measurement, so the line count shows the play-next label
        // fits on one line.
        assertEquals(1, ((TextView) a.levelDialog.findViewById(R.id.levelPlayNext)).getLineCount());
        // Holding frames lets okayStopsThePulse check that okay stops the pulse; that helper
        // unpauses the choreographer itself.
        ShadowChoreographer.setPaused(true);
        click(a.levelDialog, R.id.levelNext);
        // Choosing next stores the unlocked level at once, before the dialog work finishes.
        assertEquals("2", prefs("fileFactor").getString("keyMaxLevel", ""));
        assertFalse(a.levelDialog.isShowing());
        okayStopsThePulse();
        // Once the dialog closes, no reward stage is pending and the game is not paused.
        assertEquals(-1, a.rewardStage);
        assertFalse(a.paused);
        assertEquals("Level 2 (unlocked 2 of 8)", text(a.levelText));
        a.line5Text.performClick();
        assertEquals(FactorizationActivity.LEVELS[1][5], text(a.line5Text));
        a.findViewById(R.id.levelsButton).performClick();
        click(a.levelDialog, R.id.levelPlayNext);
        // Play-next from level 2 opens level 3, the same equation a saved keyQuestion of 3 gave
        // earlier.
        assertTrue(text(a.equationText).startsWith("x² - 5x + 6 = 0"));
        // Level 8 with 8 unlocked is the last level; next there marks completion by writing
        // keyFactor2, the key that also lets the promo open the store.
        prefs("fileFactor").edit().putString("keyQuestion", "8").putString("keyMaxLevel", "8").commit();
        FactorizationActivity last = open();
        last.findViewById(R.id.levelsButton).performClick();
        click(last.levelDialog, R.id.levelNext);
        assertEquals("1", prefs("fileFactor").getString("keyFactor2", ""));
    }

    @Test
    public void startPlaysLevelOneAtOnceAndOffersTheAdForOthers() throws Exception {
        FactorizationActivity a = started();
        solve(a);
        click(a.levelDialog, R.id.levelPlay);
        assertFalse(a.levelDialog.isShowing());
        assertEquals(string(R.string.factor_tap), text(a.line5Text));
        a.findViewById(R.id.levelsButton).performClick();
        click(a.levelDialog, R.id.levelPlayNext);
        a.findViewById(R.id.levelsButton).performClick();
        // On level 2 play offers premium first; the second button closes that offer without
        // changing level.
        click(a.levelDialog, R.id.levelPlay);
        assertEquals(string(R.string.want_premium_title), text(a.dialog.findViewById(R.id.dialogTitle)));
        click(a.dialog, R.id.dialogButton2);
        assertFalse(a.dialog.isShowing());
        a.coinsButton.performClick();
        // The third info button earns 10 coins, after which play followed by the first button
        // opens level 2 and the count stays at 10.
        infoButton(2);
        click(a.levelDialog, R.id.levelPlay);
        click(a.dialog, R.id.dialogButton1);
        assertFalse(a.levelDialog.isShowing());
        assertTrue(text(a.equationText).startsWith("x² + 7x + 12 = 0"));
        assertEquals("Coins 10", text(a.coinsButton));
        a.findViewById(R.id.levelsButton).performClick();
        // Both the close button and the cross dismiss the level dialog.
        click(a.levelDialog, R.id.levelClose);
        assertFalse(a.levelDialog.isShowing());
        a.findViewById(R.id.levelsButton).performClick();
        click(a.levelDialog, R.id.levelCross);
        assertFalse(a.levelDialog.isShowing());
    }

    /**
     * Buttons are looked up by position inside the latest dialog's infoButtons group.
     */
    static void infoButton(int index) {
        ((ViewGroup) latest().findViewById(R.id.infoButtons)).getChildAt(index).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rewardInfoDialogButtonsReachTheAdAndTheirActions() throws Exception {
        FactorizationActivity a = started();
        a.coinsButton.performClick();
        // The first child of the group is the title, not an action.
        assertEquals(string(R.string.reward_info_title), text(((ViewGroup) latest().findViewById(R.id.infoButtons)).getChildAt(0)));
        infoButton(2);
        assertEquals("Coins 10", text(a.coinsButton));
        assertEquals("You've Earned 10 coins!", ShadowToast.getTextOfLatestToast());
        a.coinsButton.performClick();
        Object ad = a.fullScreenAd;
        // The second button replaces the full-screen ad object but earns no coins; afterwards it
        // reads continue_game.
        infoButton(1);
        assertNotSame(ad, a.fullScreenAd);
        assertEquals("Coins 10", text(a.coinsButton));
        assertEquals(string(R.string.continue_game), text(((ViewGroup) latest().findViewById(R.id.infoButtons)).getChildAt(1)));
        a.paused = true;
        // Pressed as continue, the second button clears paused.
        infoButton(1);
        assertFalse(a.paused);
        a.coinsButton.performClick();
        // The fourth button starts an activity whose data is the rate_link string.
        infoButton(3);
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(string(R.string.rate_link), rate.getDataString());
        a.coinsButton.performClick();
        a.paused = true;
        // The fifth button also clears paused.
        infoButton(4);
        assertFalse(a.paused);
    }

    @Test
    public void countdownPausesThenShowsTheAdUnlessCancelled() throws Exception {
        FactorizationActivity a = started();
        solve(a);
        click(a.levelDialog, R.id.levelPlayNext);
        Object ad = a.fullScreenAd;
        idle(6);
        a.line5Text.performClick();
        assertEquals(string(R.string.factor_tap), text(a.line5Text));
        // Five more seconds end the countdown: a new ad object replaces the old one and taps work
        // again.
        idle(5);
        assertNotSame(ad, a.fullScreenAd);
        a.line5Text.performClick();
        assertEquals(FactorizationActivity.LEVELS[1][5], text(a.line5Text));
        // startGame restarts the current level so it can be solved a second time for the cancel
        // case.
        a.startGame();
        solve(a);
        ad = a.fullScreenAd;
        idle(6);
        // Cancelling during the countdown keeps the old ad object and leaves the game unpaused.
        a.videoCancelText.performClick();
        idle(6);
        assertSame(ad, a.fullScreenAd);
        assertFalse(a.paused);
    }

    @Test
    public void promoOpensTheStoreOnlyAfterCompletionAndTipsAreStored() throws Exception {
        FactorizationActivity a = started();
        a.findViewById(R.id.moreButton).performClick();
        click(latest(), R.id.dialogButton1);
        // Before completion the promo's first button only closes it and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.promoDialog.isShowing());
        // With keyFactor2 set, the same button opens the store through an ACTION_VIEW intent.
        prefs("fileFactor").edit().putString("keyFactor2", "1").commit();
        a.findViewById(R.id.moreButton).performClick();
        click(latest(), R.id.dialogButton1);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        // Each tips button's press marks its tip seen, the first in keyFab1 and the second in
        // keyFab2.
        a.findViewById(R.id.tipsButton).performClick();
        click(latest(), R.id.dialogButton1);
        a.findViewById(R.id.tipsButton).performClick();
        click(latest(), R.id.dialogButton2);
        assertEquals("1", prefs("fileFactor").getString("keyFab1", ""));
        assertEquals("1", prefs("fileFactor").getString("keyFab2", ""));
    }

    @Test
    public void clipPlaysTheLevelsVideoReplaysClosesAndFallsBack() throws Exception {
        FactorizationActivity a = started();
        a.findViewById(R.id.videoButton).performClick();
        shadowOf(getMainLooper()).idle();
        VideoFragment clip = (VideoFragment) a.getSupportFragmentManager().findFragmentByTag("videoFrag");
        // The clip for level 1 is loaded from this address as soon as the fragment opens.
        String url = "https://media.example/factorization/1.webm";
        assertEquals(url, shadowOf(clip.webView).getLastLoadedUrl());
        // Loading a blank page first makes the next assertion prove that replay reloaded the clip.
        clip.webView.loadUrl("about:blank");
        clip.replayButton.performClick();
        assertEquals(url, shadowOf(clip.webView).getLastLoadedUrl());
        // After a load error, the web view shows inline HTML that refers to a local image instead.
        shadowOf(clip.webView).getWebViewClient().onReceivedError(clip.webView, null, null);
        idle(1);
        assertTrue(shadowOf(clip.webView).getLastLoadDataWithBaseURL().data.contains("quadpro2.png"));
        clip.closeButton.performClick();
        shadowOf(getMainLooper()).idle();
        // Close destroys the web view and removes the fragment.
        assertTrue(shadowOf(clip.webView).wasDestroyCalled());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("videoFrag"));
    }

    @Test
    public void connectivityCheckSetsTheStatusOffTheMainThread() throws Exception {
        FactorizationActivity a = started();
        // -1 marks a check that has not answered yet; pause and resume start a new one.
        a.internetStatus = -1;
        controller.pause().resume();
        // Polls up to 100 times at 100 ms, about 10 seconds; either answer passes, since the
        // machine may be offline.
        for (int i = 0; i < 100 && a.internetStatus == -1; i++) Thread.sleep(100);
        assertTrue(a.internetStatus == 0 || a.internetStatus == 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsAreStoredShownAgainAndApplyAfterRestart() throws Exception {
        FactorizationActivity a = started();
        // The first-run message's button already played the click sound.
        assertTrue(shadowOf(a.soundPool).wasResourcePlayed(R.raw.click));
        float size = a.equationText.getTextSize();
        a.findViewById(R.id.settingsButton).performClick();
        shadowOf(getMainLooper()).idle();
        // Settings live in the framework fragment manager, whereas the intro and clip use the
        // support one.
        SettingsFragment settings = (SettingsFragment) a.getFragmentManager().findFragmentByTag("settings");
        assertEquals(1, settings.fontLargeButton.getLineCount());
        settings.magnifySeekBar.setProgress(40);
        settings.soundSwitch.setChecked(false);
        settings.colorBlueButton.performClick();
        settings.fontLargeButton.performClick();
        settings.themeLabel.performClick();
        // Tapping the theme label recreates the activity; settle lets that finish, so the
        // controller now returns a new instance.
        settle();
        FactorizationActivity b = controller.get();
        assertNotSame(a, b);
        // Magnify 40 gives a tap scale of 1.9, and the large font multiplies text size by 1.5.
        assertEquals(1.9f, b.largeScale, 1e-4);
        assertEquals(size * 1.5f, b.equationText.getTextSize(), 0.01);
        assertTrue(((ColorDrawable) b.findViewById(R.id.factorRoot).getBackground()).getColor() != 0);
        b.line5Text.performClick();
        // With sound switched off, a tap on the recreated game plays no click.
        assertFalse(shadowOf(b.soundPool).wasResourcePlayed(R.raw.click));
        b.findViewById(R.id.settingsButton).performClick();
        shadowOf(getMainLooper()).idle();
        settings = (SettingsFragment) b.getFragmentManager().findFragmentByTag("settings");
        // Reopened settings show every stored choice again.
        assertEquals(40, settings.magnifySeekBar.getProgress());
        assertFalse(settings.soundSwitch.isChecked());
        assertTrue(settings.colorBlueButton.isChecked());
        assertTrue(settings.fontLargeButton.isChecked());
    }
}
