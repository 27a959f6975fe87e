/*
 * Exercises QuizMain, a ten-question multiple-choice quiz for Advanced Differentials level 3,
 * under Robolectric on a main looper whose clock the tests advance by hand. Answers are given
 * through the option buttons and checked against KEYS. Results are stored in fileQuizResults under
 * keys built from the question number and the quiz name. Each answer opens quizDialog, whose first
 * button moves on to the next question. Other tests cover swipes and the question list, the pass
 * and fail dialogs around 8 of 10, restart, coins from a rewarded ad after a connectivity check,
 * timed mode with pause, settings that restart the activity, and the per-question video fragment.
 */
package com.gcsemath.vectors.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.callbacks.ConnectivityTask;
import app.quiz.ui.SettingsFragment;
import app.ui.VideoDialogFragment;
import com.gcsemath.vectors.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizMainTest {
    /**
     * This is the answer key, indexed by question number. Index 0 is an unused placeholder because
     * questions count from 1, and each letter A–D stands for option index 0–3.
     */
    static final String KEYS = "0ACBCCACCAD";

    /**
     * Kept so the settings test can fetch the activity that replaces the first one on restart.
     */
    ActivityController<QuizMain> controller;

    /**
     * With hintSeen set, keyHint is written before start so the hint dialog stays closed;
     * open(false) leaves the prefs untouched so the hint can be tested.
     */
    QuizMain open(boolean hintSeen) {
        if (hintSeen) prefs("fileQuizResults").edit().putString("keyHint", "1").commit();
        controller = Robolectric.buildActivity(QuizMain.class).setup();
        return controller.get();
    }

    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Moves the fake clock forward by millis and runs everything that falls due in that span,
     * including delayed posts; the idle(10) after clicks only flushes work that is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(10);
    }

    static void click(QuizMain quiz, int id) {
        quiz.findViewById(id).performClick();
        idle(10);
    }

    // Answers question n right or wrong through its option button.
    static void answer(QuizMain quiz, boolean right) {
        // For key 'C' the index is 2. A wrong answer takes the next option round, so key D (3)
        // gives (3 + 1) % 4 = 0, option A.
        int key = KEYS.charAt(quiz.questionNumber) - 'A';
        quiz.optionButtons[right ? key : (key + 1) % 4].performClick();
        idle(10);
    }

    // Answers all ten, the first `right` of them right, continuing after each.
    static void answerAll(QuizMain quiz, int right) {
        // Questions 1 to right are answered right and the rest wrong; each result dialog's first
        // button advances, including the one after question 10.
        for (int n = 1; n <= 10; n++) {
            answer(quiz, n <= right);
            click(quiz.quizDialog, R.id.dialogButton1);
        }
    }

    static void swipe(View view, float from, float to) {
        // Each swipe is down at x = from, a move halfway, and up at x = to, all at y = 50 and 30
        // ms apart. From 600 to 100 goes to the next question and from 100 to 600 goes back, and
        // the 1 s idle lets the slide settle.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, (from + to) / 2, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, to, 50, 0));
        idle(1000);
    }

    static String plain(String s) {
        // Removes whitespace, dollar signs, dots, colons and the word Solve, so a question can be
        // found inside its rendered solution despite markup spacing.
        return s.replaceAll("[\\s$.:]|Solve", "");
    }

    @Test
    public void openShowsHintThenInstructionsAfterTwoSeconds() {
        QuizMain quiz = open(false);
        Dialog hint = latest();
        assertEquals(quiz.getString(R.string.quiz_hint_title), text(hint, R.id.dialogTitle));
        idle(2000);
        Dialog instructions = latest();
        assertEquals("Advanced Differentials:", text(instructions, R.id.dialogTitle));
        assertEquals(quiz.questionSource.getLabels()[1], text(instructions, R.id.dialogMessage));
        click(instructions, R.id.dialogButton1);
        assertFalse(instructions.isShowing());
        click(hint, R.id.dialogButton2);
        assertEquals("1", prefs("fileQuizResults").getString("keyHint", ""));
    }

    @Test
    public void eachQuestionShowsItsOwnSolutionAndCountsAgainstTheKey() {
        QuizMain quiz = open(true);
        for (int n = 1; n <= 10; n++) {
            assertEquals(n, quiz.questionNumber);
            String question = quiz.questionText.getText().toString();
            // Odd questions are answered right and even ones wrong, giving 5 and 5. The stored
            // answer is the letter chosen: the key for a right answer, the next letter for a wrong
            // one, so a wrong answer to key 'C' is stored as 'D'.
            answer(quiz, n % 2 == 1);
            assertEquals("" + (char) (n % 2 == 1 ? KEYS.charAt(n) : 'A' + (KEYS.charAt(n) - 'A' + 1) % 4),
                    prefs("fileQuizResults").getString("keyQ" + n + "AdvancedDifferentials3", ""));
            String solution = ((TextView) quiz.resultView).getText().toString();
            assertEquals(Html.fromHtml(quiz.solutions[n], 0).toString(), solution);
            assertTrue(n + ": " + question, plain(solution).contains(plain(question)));
            assertEquals(View.VISIBLE, quiz.resultView.getVisibility());
            // The options are disabled once a question is answered, so it cannot be scored twice.
            assertFalse(quiz.optionButtons[0].isEnabled());
            // The last result dialog is left open; after a further second of animation, progress
            // reads 100.
            if (n < 10) click(quiz.quizDialog, R.id.dialogButton1);
        }
        assertEquals(5, quiz.correctCount);
        assertEquals(5, quiz.wrongCount);
        idle(1000);
        assertEquals(100, quiz.progressBar.getProgress());
        assertEquals("100%", quiz.progressText.getText().toString());
    }

    @Test
    public void swipesListAndContinueMoveBetweenQuestions() {
        QuizMain quiz = open(true);
        swipe(quiz.answerLayout, 600, 100);
        assertEquals(2, quiz.questionNumber);
        assertEquals(quiz.questions[2][0], quiz.questionText.getText().toString());
        assertEquals(View.VISIBLE, quiz.optionLayout.getVisibility());
        assertEquals(0f, quiz.answerLayout.getTranslationX(), 0f);
        swipe(quiz.answerLayout, 100, 600);
        assertEquals(1, quiz.questionNumber);
        click(quiz, R.id.quizListButton);
        // The list button shows numbered question buttons. Jumping to 7 counts one jump, and
        // option button 2 shows questions[7][3] after a three-character prefix, since index 0
        // holds the question text.
        quiz.questionButton7.performClick();
        assertEquals(7, quiz.questionNumber);
        assertEquals(1, quiz.jumped);
        assertEquals(quiz.questions[7][3], quiz.optionButtons[2].getText().toString().substring(3));
        answer(quiz, true);
        Dialog result = quiz.quizDialog;
        // The second button closes the result dialog without advancing, so the score shows one
        // right and the quiz stays on question 7.
        click(result, R.id.dialogButton2);
        assertFalse(result.isShowing());
        assertEquals(7, quiz.questionNumber);
        assertEquals("Right 1, wrong 0", quiz.scoreText.getText().toString());
    }

    @Test
    public void eightRightPassesWithSoundAndStoresResults() {
        QuizMain quiz = open(true);
        answerAll(quiz, 8);
        // Sounds played while answering are cleared, so the check below sees only playback at the
        // end of the quiz.
        shadowOf(quiz.soundPool).clearPlayed();
        idle(3000);
        // After 3 s the pass dialog for 8 of 10 appears, a click sound plays and "8" is stored
        // under keyResults; its first button sets adChoice to 1.
        assertEquals("You achieved the Pass Mark for Level 3.\n Level 4 has been unlocked and awaits!", text(latest(), R.id.dialogMessage));
        assertTrue(shadowOf(quiz.soundPool).wasResourcePlayed(R.raw.click));
        assertEquals("8", prefs("fileQuizResults").getString("keyResults" + "AdvancedDifferentials3", ""));
        click(latest(), R.id.dialogButton1);
        assertEquals(1, quiz.adChoice);
    }

    @Test
    public void sevenRightFailsAndRetryStartsAgain() {
        QuizMain quiz = open(true);
        // Seven right is below the 80% pass mark. The retry button resets the question number, the
        // count and the options, and stores no result.
        answerAll(quiz, 7);
        idle(3000);
        Dialog fail = latest();
        assertTrue(text(fail, R.id.dialogMessage).startsWith("You scored below the Pass Mark of 80% for Level 3."));
        click(fail, R.id.dialogButton1);
        assertEquals(1, quiz.questionNumber);
        assertEquals(0, quiz.correctCount);
        assertTrue(quiz.optionButtons[0].isEnabled());
        assertEquals("", prefs("fileQuizResults").getString("keyResultsAdvancedDifferentials3", ""));
    }

    @Test
    public void newAttemptClearsAnswersAndShowsInstructions() {
        QuizMain quiz = open(true);
        idle(2000);
        answer(quiz, true);
        click(quiz.quizDialog, R.id.dialogButton1);
        quiz.findViewById(R.id.quizRestartButton).performClick();
        Dialog ask = latest();
        // A second restart tap while the confirm dialog is up opens nothing new.
        quiz.findViewById(R.id.quizRestartButton).performClick();
        assertEquals(ask, latest());
        click(ask, R.id.dialogButton1);
        // The "x" default proves the stored answer is blanked to an empty string rather than
        // removed.
        assertEquals("", prefs("fileQuizResults").getString("keyQ1AdvancedDifferentials3", "x"));
        assertEquals(1, quiz.questionNumber);
        assertEquals(0, quiz.correctCount);
        idle(2000);
        assertEquals("Advanced Differentials:", text(latest(), R.id.dialogTitle));
    }

    @Test
    public void coinsComeThroughTheRewardedAdAfterTheInternetCheck() {
        QuizMain quiz = open(true);
        // The machine's own resolver decides the branch; this run fixes it before the click.
        new ConnectivityTask(3, quiz).run();
        // internetStatus 1 is the online branch, where the coin dialog's first button goes on to
        // the rewarded ad.
        boolean online = quiz.internetStatus == 1;
        click(quiz, R.id.quizCoinsButton);
        click(latest(), R.id.dialogButton1);
        if (online) assertEquals("Coins: 10", quiz.coinsText.getText().toString());
        else assertEquals(quiz.getString(R.string.quiz_no_internet_title), text(latest(), R.id.dialogTitle));
        // The ad's callbacks: a reward adds its amount and the spent ad is replaced.
        quiz.rewardedAd.setFullScreenContentCallback(new app.quiz.ui.QuizAdCallback(quiz));
        quiz.rewardedAd.show(quiz, new app.quiz.ui.CoinRewardListener(quiz));
        // show reports the ad as shown, grants a reward of 10 and reports it dismissed. Online,
        // the earlier reward already gave 10, so the total is 20; offline only this one counts.
        // The callback has loaded a replacement, so both ads are present.
        assertEquals(online ? 20 : 10, quiz.coins);
        assertTrue(quiz.rewardedAd != null && quiz.nextAd != null);
    }

    @Test
    public void rateDifficultyAndPauseDialogs() {
        QuizMain quiz = open(true);
        // The rate dialog starts an ACTION_VIEW intent, and the difficulty dialog closes on its
        // first button.
        click(quiz, R.id.quizRateButton);
        click(latest(), R.id.dialogButton1);
        Intent rate = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        click(quiz, R.id.quizDifficultyButton);
        Dialog difficulty = latest();
        assertEquals("Difficulty", text(difficulty, R.id.dialogTitle));
        click(difficulty, R.id.dialogButton1);
        assertFalse(difficulty.isShowing());
        click(quiz, R.id.quizPauseButton);
        click(quiz.pauseDialog, R.id.dialogButton1);
        assertFalse(quiz.pauseDialog.isShowing());
        // Closing the pause on a question just answered goes on to the next one.
        answer(quiz, true);
        click(quiz.quizDialog, R.id.dialogButton2);
        click(quiz, R.id.quizPauseButton);
        click(quiz.pauseDialog, R.id.dialogButton2);
        assertEquals(2, quiz.questionNumber);
    }

    @Test
    public void timedModeCountsARunOutQuestionWrong() {
        // Without timed mode, 61 s counts nothing wrong. In timed mode 30 s remain after 30 s, and
        // the pause holds that through 40 s. Resuming for 19.5 s leaves 10.5 s, shown as 10 s, and
        // running out counts the question wrong and shows its answer, A.
        QuizMain quiz = open(true);
        idle(61000);
        assertEquals(0, quiz.wrongCount);
        click(quiz, R.id.quizTimed);
        idle(30000);
        assertEquals("30 s", quiz.timeText.getText().toString());
        click(quiz, R.id.quizPauseButton);
        idle(40000);
        assertEquals(0, quiz.wrongCount);
        click(quiz.pauseDialog, R.id.dialogButton1);
        idle(19500);
        assertEquals("10 s", quiz.timeText.getText().toString());
        idle(61000);
        assertEquals(1, quiz.wrongCount);
        assertEquals("Wrong: the answer is A.", text(quiz.quizDialog, R.id.dialogTitle));
    }

    @Test
    public void settingsAreStoredShownAgainAndApplied() {
        QuizMain quiz = open(true);
        click(quiz, R.id.quizSettingsButton);
        SettingsFragment settings = (SettingsFragment) quiz.getSupportFragmentManager().findFragmentByTag("quizSettings");
        settings.soundSwitch.setChecked(false);
        settings.largeButton.setChecked(true);
        // Turning sound off and large text on both store "1" in fileQuiz as soon as each control
        // changes.
        assertEquals("1", prefs("fileQuiz").getString("keySound", ""));
        assertEquals("1", prefs("fileQuiz").getString("keyLarge", ""));
        // Tapping the title recreates the activity, which the controller then returns as a new
        // instance with its sound ids at 0.
        settings.titleView.performClick();
        idle(10);
        QuizMain restarted = controller.get();
        assertTrue(restarted != quiz);
        assertEquals(0, restarted.clickSound);
        assertEquals(0, restarted.passSoundId);
        // 24 sp is converted to pixels through scaledDensity to match getTextSize.
        float px = 24 * restarted.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(px, restarted.questionText.getTextSize(), 0.01f);
        click(restarted, R.id.quizSettingsButton);
        settings = (SettingsFragment) restarted.getSupportFragmentManager().findFragmentByTag("quizSettings");
        assertFalse(settings.soundSwitch.isChecked());
        assertTrue(settings.largeButton.isChecked());
    }

    @Test
    public void videoOfTheQuestionConfirmsAndCloses() {
        QuizMain quiz = open(true);
        // The video button loads the current question's clip. A load error shows errorText and an
        // HTML page with a fallback image. Confirm moves on to question 2, whose clip differs, and
        // close destroys the web view and removes the fragment.
        click(quiz, R.id.quizVideoButton);
        VideoDialogFragment video = (VideoDialogFragment) quiz.getSupportFragmentManager().findFragmentByTag("video");
        assertTrue(shadowOf(video.webView).getLastLoadedUrl().endsWith("/vid13.mp4"));
        shadowOf(video.webView).getWebViewClient().onReceivedError(video.webView, null, null);
        idle(1000);
        assertEquals(View.VISIBLE, video.errorText.getVisibility());
        assertTrue(shadowOf(video.webView).getLastLoadDataWithBaseURL().data.contains("quadpro.png"));
        video.confirmButton.performClick();
        idle(10);
        assertEquals(2, quiz.questionNumber);
        click(quiz, R.id.quizVideoButton);
        video = (VideoDialogFragment) quiz.getSupportFragmentManager().findFragmentByTag("video");
        assertTrue(shadowOf(video.webView).getLastLoadedUrl().endsWith("/vid23.mp4"));
        video.closeButton.performClick();
        idle(10);
        assertTrue(shadowOf(video.webView).wasDestroyCalled());
        assertTrue(quiz.getSupportFragmentManager().findFragmentByTag("video") == null);
    }
}
