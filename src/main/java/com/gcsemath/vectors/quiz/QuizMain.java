/*
 * Runs a ten-question multiple-choice quiz one question at a time, storing each chosen letter in
 * shared preferences and keeping right and wrong tallies against the question source's answer key.
 * onCreate loads the questions and solutions, rebuilds the tallies from answers already stored,
 * and wires up the buttons, the swipe listener and the timed-mode checkbox. showQuestion redraws
 * the current question, and the stored answer decides whether the solution shows and the options
 * are enabled. choose stores a letter, updates the tallies, stops the countdown, redraws and opens
 * a result dialog, and in timed mode the 60 s countdown calls choose(0) when it runs out. Swipes
 * move between questions with slide animations and a fresh countdown, and finishQuiz saves the
 * tallies.
 */
package com.gcsemath.vectors.quiz;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import ads.VideoAd;
import androidx.appcompat.app.AppCompatActivity;
import app.callbacks.DialogCancelClickListener;
import app.callbacks.DialogClickListener;
import app.callbacks.DialogDismissListener;
import app.callbacks.GameClickListener;
import app.callbacks.GameDialogClickListener;
import app.callbacks.GameMenuClickListener;
import app.callbacks.SwitchClickListener;
import app.quiz.ui.EmptyCallback;
import app.quiz.ui.PassMarkTimer;
import app.quiz.ui.ProgressUpdater;
import app.quiz.ui.QuestionSource;
import app.quiz.ui.QuestionTextRefreshTimer;
import app.quiz.ui.QuizSwipeListener;
import app.quiz.ui.ResetLevelTimer;
import app.quiz.ui.ScoreFailTimer;
import app.quiz.ui.SettingsFragment;
import app.quiz.ui.ShowViewLaterTimer;
import app.quiz.ui.ShowViewTimer;
import app.quiz.ui.SlideOutLeftTimer;
import app.quiz.ui.SlideOutRightTimer;
import app.ui.ActionClickListener;
import app.ui.VideoDialogFragment;
import app.valsavia.ValsaViaLessons;
import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.GameLook;

/**
 * The ten-question quiz of Level 3, "Advanced Differentials". Question n shows its five-entry array
 * from the QuestionSource (entry 0 the question, 1 to 4 the choices A to D) and its own worked
 * solution; the answer key is getPassMessages()[n].
 */
public class QuizMain extends AppCompatActivity implements base.GameHost, app.ui.VideoDialogFragment.VideoDialogListener {
    /**
     * questionNumber runs from 1 to 10 and indexes questions, solutions and the answer key
     * directly; correctCount plus wrongCount is the number of answered questions, which drives the
     * progress bar, resultShown is 1 only while an answer's result is up, and tapCount gates the
     * restart dialog.
     */
    public int adChoice, clickSound, passSoundId, coins, internetStatus, continuePressed, correctCount, wrongCount, jumped, quizLevel = 3, questionNumber = 1, resultShown, tapCount;
    public boolean lastQuestion, timedMode;
    // The time left on the question's countdown, which Continue resumes after a pause.
    public long timeLeft;
    public String quizTopic = "AdvancedDifferentials";
    /**
     * All twelve refer to one file once onCreate has run; stored answers are read and written
     * through q1Prefs alone, the tallies through resultsPrefs and the hint flag through hintPrefs.
     */
    public SharedPreferences hintPrefs, resultsPrefs, q1Prefs, q2Prefs, q3Prefs, q4Prefs, q5Prefs, q6Prefs, q7Prefs, q8Prefs, q9Prefs, q10Prefs;
    public android.view.ViewGroup answerLayout, optionLayout;
    public View resultView, questionButton1, questionButton2, questionButton3, questionButton4, questionButton5, questionButton6, questionButton7, questionButton8, questionButton9, questionButton10;
    public TextView dialogMessage, dialogTitle, progressText, questionText, numberText, scoreText, coinsText, timeText;
    /**
     * Index i is option i + 1 and shows letter "ABCD".charAt(i); choose receives the 1-based
     * number.
     */
    public Button[] optionButtons;
    public ProgressBar progressBar;
    public SoundPool soundPool;
    public Dialog pauseDialog, quizDialog, resultDialog;
    public android.os.CountDownTimer questionTimer, timer;
    public QuestionSource questionSource;
    public VideoAd currentAd, interstitialAd, nextAd, rewardedAd;
    // Question n's five-entry array and worked solution, matched by ValsaViaLessons' comments so
    // that getPassMessages()[n] is its right letter.
    public String[][] questions;
    public String[] solutions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        QuestionSource s = questionSource = new ValsaViaLessons();
        // Index 0 is null so that question numbers 1 to 10 index both arrays directly.
        questions = new String[][] {null, s.getNotes(), s.getOptions(), s.getColors(), s.getHints(), s.getRows(),
                s.getKeys(), s.getAnswerList(), s.getImages(), s.getTags(), s.getSteps()};
        solutions = new String[] {null, s.getExplanation(), s.getLabel(), s.getCategory(), s.getTip(), s.getName(),
                s.getCaption(), s.getFailMessage(), s.getSummary(), s.getPrompt(), s.getSubtitle()};
        // One file holds the hint flag, the results and the ten stored answers.
        hintPrefs = resultsPrefs = q1Prefs = q2Prefs = q3Prefs = q4Prefs = q5Prefs = q6Prefs = q7Prefs = q8Prefs
                = q9Prefs = q10Prefs = getSharedPreferences("fileQuizResults", MODE_PRIVATE);
        // Sound and text-size settings come from a different file than the quiz results.
        SharedPreferences settings = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        // With sound off (keySound set) the ids stay 0, which plays nothing.
        if (settings.getString("keySound", "").equals("")) {
            clickSound = passSoundId = soundPool.load(this, R.raw.click, 1);
        }
        progressBar = findViewById(R.id.quizProgressBar);
        progressText = findViewById(R.id.quizProgressText);
        scoreText = findViewById(R.id.quizScore);
        coinsText = findViewById(R.id.quizCoins);
        timeText = findViewById(R.id.quizTime);
        numberText = findViewById(R.id.quizQuestionNumber);
        questionText = findViewById(R.id.quizQuestion);
        answerLayout = findViewById(R.id.quizAnswerLayout);
        optionLayout = findViewById(R.id.quizOptionLayout);
        resultView = findViewById(R.id.quizSolution);
        optionButtons = new Button[] {findViewById(R.id.quizOption1), findViewById(R.id.quizOption2),
                findViewById(R.id.quizOption3), findViewById(R.id.quizOption4)};
        // The first of keySmall, keyMedium and keyLarge that holds "1" wins, giving 14, 18 or 24
        // sp, so keyMedium and keyLarge both set give 18; with none set the size is 0 and the
        // layout's own sizes stay.
        float size = settings.getString("keySmall", "").equals("1") ? 14 : settings.getString("keyMedium", "").equals("1") ? 18
                : settings.getString("keyLarge", "").equals("1") ? 24 : 0;
        for (int i = 0; i < 4; i++) {
            // A per-iteration copy is needed because the lambda cannot capture the changing loop
            // variable i.
            final int option = i + 1;
            optionButtons[i].setOnClickListener(v -> choose(option));
            if (size > 0) optionButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (size > 0) {
            questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            ((TextView) resultView).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        answerLayout.setOnTouchListener(new QuizSwipeListener(this, this));
        findViewById(R.id.quizListButton).setOnClickListener(v -> showQuestionList());
        findViewById(R.id.quizVideoButton).setOnClickListener(v -> showVideo());
        findViewById(R.id.quizPauseButton).setOnClickListener(v -> setPaused(true));
        ((CheckBox) findViewById(R.id.quizTimed)).setOnCheckedChangeListener((b, checked) -> {
            timedMode = checked;
            startTimer();
        });
        findViewById(R.id.quizSettingsButton).setOnClickListener(v -> new SettingsFragment().show(getSupportFragmentManager(), "quizSettings"));
        findViewById(R.id.quizDifficultyButton).setOnClickListener(new ActionClickListener(5, this));
        findViewById(R.id.quizCoinsButton).setOnClickListener(v -> setupDialog(R.string.coins_only, R.string.reward_info_title, R.string.watch_video_unlock, R.string.no_thanks));
        // A second tap within 200 ms (ResetLevelTimer) opens no second dialog.
        findViewById(R.id.quizRestartButton).setOnClickListener(v -> {
            if (++tapCount == 1) {
                new ResetLevelTimer(this).start();
                setupDialog(R.string.quiz_new_attempt, R.string.quiz_new_attempt_body, R.string.quiz_new_attempt, R.string.quiz_close);
            }
        });
        findViewById(R.id.quizRateButton).setOnClickListener(v -> setupDialog(R.string.rateUs, R.string.enjoying_title, R.string.rate_app, R.string.no_thanks));
        // Both ad slots are filled at launch, so handleAdClosed has a waiting ad to move up.
        VideoAd.start(this, new EmptyCallback());
        loadRewardedAd();
        loadNextAd();
        // Stored answers count again when the quiz reopens.
        for (int n = 1; n <= 10; n++) {
            // A question without a stored letter reads as "" and is skipped, so only answered
            // questions add to a tally.
            if (!answer(n).equals("")) {
                if (answer(n).equals(questionSource.getPassMessages()[n])) correctCount++;
                else wrongCount++;
            }
        }
        // The tallies must be rebuilt before showQuestion, updateProgress and updateScore draw
        // them, and startTimer needs the current question's stored answer to decide whether to
        // run.
        showQuestion();
        updateProgress();
        updateCoins();
        startTimer();
        // The hint dialog opens whenever keyHint is empty in the results file, and it is built
        // with 0 as its first button.
        if (hintPrefs.getString("keyHint", "").equals("")) {
            setupDialog(R.string.quiz_hint_title, R.string.quiz_hint_body, 0, R.string.got_it);
        }
        questionTimer = new QuestionTextRefreshTimer(this).start();
    }

    public String answer(int n) {
        // The key joins question number, topic and level, so question 4 reads
        // "keyQ4AdvancedDifferentials3"; an unanswered question yields "".
        return q1Prefs.getString("keyQ" + n + quizTopic + quizLevel, "");
    }

    // Option 0 is the timed mode's countdown running out: no letter, so it counts as wrong.
    public void choose(int option) {
        // Options 1 to 4 map to one letter each: option 3 gives substring(2, 3), which is "C".
        String letter = option == 0 ? "-" : "ABCD".substring(option - 1, option);
        String key = questionSource.getPassMessages()[questionNumber];
        // The letter is stored before showQuestion runs, so the redraw reveals the solution and
        // disables the options for this question.
        q1Prefs.edit().putString("keyQ" + questionNumber + quizTopic + quizLevel, letter).apply();
        if (letter.equals(key)) correctCount++;
        else wrongCount++;
        // Cancelling before the redraw stops the old countdown from later calling choose(0) on a
        // question that already has an answer.
        timer.cancel();
        showQuestion();
        updateProgress();
        // Set after showQuestion, because showQuestion resets it to 0.
        resultShown = 1;
        // One dialog object is kept under both quizDialog and resultDialog; its title is the
        // right-answer text unless the next line replaces it, for a wrong letter, with text
        // formatted with the correct one.
        quizDialog = resultDialog = GameLook.messageDialog(this, R.string.quiz_right, R.string.quiz_working, R.string.quiz_continue, R.string.quiz_close);
        if (!letter.equals(key)) ((TextView) quizDialog.findViewById(R.id.dialogTitle)).setText(getString(R.string.quiz_wrong, key));
        quizDialog.findViewById(R.id.dialogButton1).setOnClickListener(new GameClickListener(this, 1));
        quizDialog.findViewById(R.id.dialogButton2).setOnClickListener(new GameMenuClickListener(this, 2));
        quizDialog.show();
    }

    public void showQuestionList() {
        // Each call builds a fresh list of ten buttons inside a scrolling dialog and replaces
        // quizDialog with it.
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        questionButton1 = listButton(box, 1);
        questionButton2 = listButton(box, 2);
        questionButton3 = listButton(box, 3);
        questionButton4 = listButton(box, 4);
        questionButton5 = listButton(box, 5);
        questionButton6 = listButton(box, 6);
        questionButton7 = listButton(box, 7);
        questionButton8 = listButton(box, 8);
        questionButton9 = listButton(box, 9);
        questionButton10 = listButton(box, 10);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(box);
        quizDialog = new Dialog(this);
        quizDialog.setContentView(scroll);
        quizDialog.show();
    }

    public View listButton(LinearLayout box, int n) {
        Button button = new Button(this);
        // An answered question's label gets its stored letter in brackets, such as " (B)", while
        // an unanswered one shows the number alone; every button gets a GameDialogClickListener
        // with code 3.
        button.setText(getString(R.string.quiz_question, n) + (answer(n).equals("") ? "" : " (" + answer(n) + ")"));
        button.setOnClickListener(new GameDialogClickListener(this, 3));
        box.addView(button);
        return button;
    }

    public void showVideo() {
        VideoDialogFragment video = new VideoDialogFragment();
        // The fragment receives the current question number and the level as text, "3" here.
        video.questionNumber = questionNumber;
        video.level = String.valueOf(quizLevel);
        video.show(getSupportFragmentManager(), "video");
    }

    public void finishQuiz() {
        quizDialog.dismiss();
        saveProgress();
        // Eight or more right answers out of ten pass; the tallies are saved before either timer
        // starts.
        if (correctCount >= 8) new PassMarkTimer(this).start();
        else new ScoreFailTimer(this).start();
    }

    // The ad stand-in is spent once shown: the waiting one takes its place.
    public void handleAdClosed() {
        // After the swap nextAd stays null until loadNextAd runs again, and the countdown restarts
        // from a full minute.
        rewardedAd = nextAd;
        nextAd = null;
        startTimer();
    }

    public void loadNextAd() {
        nextAd = new VideoAd();
    }

    public void loadRewardedAd() {
        rewardedAd = new VideoAd();
    }

    public void nextQuestion() {
        // Capped at 10, so a call on the last question just redraws it.
        if (questionNumber < 10) questionNumber++;
        showQuestion();
    }

    // Clears the stored answers of this topic and level and their counts, then redraws.
    public void resetAnswers() {
        // Each removal goes through its own editor; only the ten keys of this topic and level are
        // removed, and other values in the file stay.
        for (int n = 1; n <= 10; n++) q1Prefs.edit().remove("keyQ" + n + quizTopic + quizLevel).apply();
        correctCount = 0;
        wrongCount = 0;
        resultShown = 0;
        showQuestion();
    }

    public void resetTimer() {
        startTimer();
    }

    public void resumeTimedMode() {
        startTimer();
    }

    // startTimer leaves the countdown off in untimed mode.
    public void resumeUntimedMode() {
        startTimer();
    }

    public void saveProgress() {
        // Both tallies are stored as text, for example "7" and "3", under
        // keyResultsAdvancedDifferentials3 and keyResults2AdvancedDifferentials3.
        resultsPrefs.edit().putString("keyResults" + quizTopic + quizLevel, String.valueOf(correctCount))
                .putString("keyResults2" + quizTopic + quizLevel, String.valueOf(wrongCount)).apply();
    }

    // The answer dialog's buttons, so that a second tap cannot continue twice.
    public void setButtonsEnabled(boolean enabled) {
        quizDialog.findViewById(R.id.dialogButton1).setEnabled(enabled);
        quizDialog.findViewById(R.id.dialogButton2).setEnabled(enabled);
    }

    public void setPaused(boolean paused) {
        if (!paused) {
            // Resuming counts down from timeLeft, the value of the last tick, so a pause with 42 s
            // left resumes at about 42 s; before any tick it is the 60000 that showQuestion set.
            startTimer(timeLeft);
            return;
        }
        // Pausing cancels the timer that startTimer created, which onCreate does before any button
        // can be used.
        timer.cancel();
        pauseDialog = GameLook.messageDialog(this, R.string.quiz_paused, R.string.quiz_paused_body, R.string.continue_game, R.string.close);
        pauseDialog.findViewById(R.id.dialogButton1).setOnClickListener(new SwitchClickListener(2, this));
        pauseDialog.findViewById(R.id.dialogButton2).setOnClickListener(new DialogCancelClickListener(this, timer, pauseDialog, 1));
        pauseDialog.show();
    }

    // Active while the instructions are due: the countdown waits until they are done with.
    public void setQuestionActive(boolean active) {
        // Deactivating starts a fresh minute rather than resuming from timeLeft.
        if (active) timer.cancel();
        else startTimer();
    }

    // The one builder of the quiz's message dialogs: the first button's id goes to
    // DialogClickListener, the second's to DialogDismissListener.
    public void setupDialog(int title, int message, int button1, int button2) {
        Dialog dialog = GameLook.messageDialog(this, title, message, button1, button2);
        // dialogTitle and dialogMessage point at the views of the latest dialog built here.
        dialogTitle = dialog.findViewById(R.id.dialogTitle);
        dialogMessage = dialog.findViewById(R.id.dialogMessage);
        dialog.findViewById(R.id.dialogButton1).setOnClickListener(new DialogClickListener(this, button1, dialog, 1));
        dialog.findViewById(R.id.dialogButton2).setOnClickListener(new DialogDismissListener(this, button2, dialog, 1));
        dialog.show();
    }

    // The worked solutions are HTML with LaTeX; they show as the plain text of the HTML.
    public void showQuestion() {
        // Each redraw resets resultShown and timeLeft for the question shown, whether or not it
        // has an answer.
        lastQuestion = questionNumber == 10;
        resultShown = 0;
        timeLeft = 60000;
        numberText.setText(getString(R.string.quiz_question, questionNumber));
        questionText.setText(questions[questionNumber][0]);
        ((TextView) resultView).setText(Html.fromHtml(solutions[questionNumber], Html.FROM_HTML_MODE_LEGACY));
        // The solution stays hidden until the question has a stored answer.
        resultView.setVisibility(answer(questionNumber).equals("") ? View.GONE : View.VISIBLE);
        updateOptions();
        updateScore();
    }

    // A fresh countdown of 60 s for an unanswered question in timed mode.
    public void startTimer() {
        startTimer(60000);
    }

    public void startTimer(long millis) {
        // Only one countdown runs at a time, because any earlier one is cancelled before the new
        // one replaces it.
        if (timer != null) timer.cancel();
        // Ticks come every 1000 ms; the timer object is created even when it is not started, so
        // later cancel calls have a target.
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                timeLeft = left;
                // Integer division gives whole seconds, so 59500 ms shows "59 s".
                timeText.setText(left / 1000 + " s");
            }

            @Override
            public void onFinish() {
                choose(0);
            }
        };
        timeText.setVisibility(timedMode ? View.VISIBLE : View.GONE);
        // An answered question never starts a countdown, so revisiting it cannot run out into
        // choose(0).
        if (timedMode && answer(questionNumber).equals("")) timer.start();
    }

    public void swipeLeft() {
        // There is no wrap-around: a left swipe at question 10 and a right swipe at question 1 do
        // nothing and show no animation.
        if (questionNumber == 10) return;
        nextQuestion();
        // Each layout slides out by half its current width; the redraw has already happened, so
        // the animation reveals the new question.
        slide(new SlideOutLeftTimer(answerLayout, answerLayout.getWidth() / 2), new SlideOutLeftTimer(optionLayout, optionLayout.getWidth() / 2));
    }

    public void swipeRight() {
        if (questionNumber == 1) return;
        questionNumber--;
        showQuestion();
        slide(new SlideOutRightTimer(answerLayout, answerLayout.getWidth() / 2), new SlideOutRightTimer(optionLayout, optionLayout.getWidth() / 2));
    }

    public void slide(CountDownTimer outQuestion, CountDownTimer outOptions) {
        // Both slide-outs and both show timers start together, and the countdown restarts for the
        // question now shown.
        outQuestion.start();
        outOptions.start();
        new ShowViewTimer(answerLayout).start();
        new ShowViewLaterTimer(optionLayout).start();
        startTimer();
    }

    public void updateCoins() {
        coinsText.setText(getString(R.string.quiz_coins, coins));
    }

    public void updateOptions() {
        for (int i = 0; i < 4; i++) {
            // Entries 1 to 4 of the question's array become the labels, so the first button reads
            // "A: " followed by entry 1.
            optionButtons[i].setText("ABCD".charAt(i) + ": " + questions[questionNumber][i + 1]);
            // Options are enabled only while the question has no stored answer.
            optionButtons[i].setEnabled(answer(questionNumber).equals(""));
        }
    }

    public void updateProgress() {
        // Each answered question is worth 10 units, so 7 answered questions animate from the
        // current value to 70 over 500 ms, with ProgressUpdater applying each step.
        ValueAnimator animator = ValueAnimator.ofInt(progressBar.getProgress(), (correctCount + wrongCount) * 10);
        animator.setDuration(500);
        animator.addUpdateListener(new ProgressUpdater(this));
        animator.start();
    }

    public void updateScore() {
        scoreText.setText(getString(R.string.quiz_score, correctCount, wrongCount));
    }

    public void resetLayout(android.view.ViewGroup layout) {
        // Removes a slide's horizontal shift and shows the layout again.
        layout.setTranslationX(0);
        layout.setVisibility(View.VISIBLE);
    }

    // The video's confirm button goes on to the next question, as a left swipe does.
    public void onResult(Integer result, String level) {
        // Both arguments are ignored, and at question 10 this does nothing.
        swipeLeft();
    }

}
