/*
 * Runs the quadratic formula game. step tracks the next box to open, and clapCount counts the
 * boxes the user tapped. onCreate loads the saved level, wires the boxes to tap and starts the
 * question's fade-in. tap, the hint and "show all" each reveal lines and go through nextStep,
 * which at step 3 copies clapCount into score and schedules the result. Rewards arrive in
 * onUserEarnedReward, which acts on hintMode, resetMode or pendingAction as set before the ad.
 * setPaused pauses or resumes the fade, or replays a solved level, and the timer tasks hop to the
 * UI thread before touching views.
 */
package com.gcsemath.vectors.game;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import ads.VideoAd;
import app.callbacks.ConnectivityTask;
import app.callbacks.DelayedTaskRunnable;
import app.callbacks.FactorizationDismissListener;
import app.callbacks.FormulaActionCallback;
import app.callbacks.FormulaAdCallback;
import app.callbacks.FormulaDialogClickListener;
import app.callbacks.FormulaDialogListener;
import app.callbacks.FormulaDismissListener;
import app.callbacks.FormulaFabClickListener;
import app.callbacks.NextLevelClickListener;
import app.callbacks.ResultRunnable;
import app.callbacks.SettingsFragment;
import app.callbacks.SwitchClickListener;
import app.quiz.ui.PrefUtils;
import app.ui.ActionClickListener;
import app.ui.ButtonClickListener;
import app.ui.MenuClickListener;
import billing.PremiumBilling;
import com.gcsemath.vectors.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Ten levels, each a quadratic solved by the formula: lines 0 to 4 of the level's array show, and
 * the three boxes, tapped in turn, reveal lines 5 and 6, 7 and 8, then 9. Each box the user taps
 * scores one; a box revealed by a hint or by "show all" scores nothing.
 */
public class FormulaActivity extends AppCompatActivity implements base.GameHost, widget.Refreshable, OnUserEarnedRewardListener {
    /**
     * level is the saved 1-based level. formulaNumber picks the line array in showFormula and is
     * copied from level in updateQuestion. unlockedLevel is saved alongside level as keyUnlocked.
     */
    public int level, formulaNumber, unlockedLevel, score, maxScore, clapCount, internetStatus, clickSound, resultSound;
    /**
     * hintMode and resetMode are 1 while a hint or a reset waits on a reward. pendingAction 1
     * together with pendingStep marks a waiting "show all". onUserEarnedReward clears the two
     * modes, and continueGame clears pendingAction.
     */
    public int adFreeFlag, hintMode, skipMode, resetMode, pendingAction, pendingStep;
    // step is the next box to reveal (0 to 2); 3 means the level is solved.
    public int step;
    public float tapScale;
    /**
     * formulaPrefs, clapPrefs and fabPrefs all name fileFormula.
     */
    public SharedPreferences clapPrefs, fabPrefs, formulaPrefs, interstitialPrefs, introPrefs, premiumPrefs;
    public TextView activityText, cancelButton, countdownText, line5Text, line6Text, line7Text, line8Text, line9Text, maxScoreText, retryButton, scoreButton, scoreText;
    public TextView levelText, questionText;
    /**
     * boxes and lineListeners pair by index: box 0 is line5Text, 1 is line7Text and 2 is
     * line9Text. line6Text and line8Text get no tap listener of their own.
     */
    public TextView[] boxes;
    public View.OnClickListener[] lineListeners;
    public View animatedView, hintButton, solutionButton;
    public ProgressBar resultProgressBar;
    public SoundPool soundPool;
    /**
     * Fades questionText in. The ad callback cancels it, and setPaused pauses or resumes it.
     */
    public ValueAnimator countdownAnimator;
    public Dialog promoDialog, infoDialog, resultDialog;
    public AlertDialog.Builder resultDialogBuilder;
    public VideoAd currentAd, interstitialAd;
    /**
     * showFormula picks these arrays by formulaNumber - 1, so formula1Lines belongs to level 1 and
     * formula10Lines to level 10. Each array holds ten strings.
     */
    public String[] formula1Lines = {"x² + 5x + 6 = 0", "a = 1, b = 5, c = 6", "x = (-b ± √(b² - 4ac)) / 2a",
            "x = (-5 ± √(5² - 4 × 1 × 6)) / (2 × 1)", "x = (-5 ± √(25 - 24)) / 2", "x = (-5 ± √1) / 2",
            "x = (-5 ± 1) / 2", "x = (-5 + 1) / 2 = -2", "x = (-5 - 1) / 2 = -3", "x = -2 or x = -3"};
    public String[] formula2Lines = {"x² - 7x + 10 = 0", "a = 1, b = -7, c = 10", "x = (-b ± √(b² - 4ac)) / 2a",
            "x = (7 ± √((-7)² - 4 × 1 × 10)) / (2 × 1)", "x = (7 ± √(49 - 40)) / 2", "x = (7 ± √9) / 2",
            "x = (7 ± 3) / 2", "x = (7 + 3) / 2 = 5", "x = (7 - 3) / 2 = 2", "x = 5 or x = 2"};
    public String[] formula3Lines = {"2x² + 3x - 2 = 0", "a = 2, b = 3, c = -2", "x = (-b ± √(b² - 4ac)) / 2a",
            "x = (-3 ± √(3² - 4 × 2 × (-2))) / (2 × 2)", "x = (-3 ± √(9 + 16)) / 4", "x = (-3 ± √25) / 4",
            "x = (-3 ± 5) / 4", "x = (-3 + 5) / 4 = 1/2", "x = (-3 - 5) / 4 = -2", "x = 1/2 or x = -2"};
    public String[] formula4Lines = {"x² + 2x - 15 = 0", "a = 1, b = 2, c = -15", "x = (-b ± √(b² - 4ac)) / 2a",
            "x = (-2 ± √(2² - 4 × 1 × (-15))) / (2 × 1)", "x = (-2 ± √(4 + 60)) / 2", "x = (-2 ± √64) / 2",
            "x = (-2 ± 8) / 2", "x = (-2 + 8) / 2 = 3", "x = (-2 - 8) / 2 = -5", "x = 3 or x = -5"};
    public String[] formula5Lines = {"3x² - 5x - 2 = 0", "a = 3, b = -5, c = -2", "x = (-b ± √(b² - 4ac)) / 2a",
            "x = (5 ± √((-5)² - 4 × 3 × (-2))) / (2 × 3)", "x = (5 ± √(25 + 24)) / 6", "x = (5 ± √49) / 6",
            "x = (5 ± 7) / 6", "x = (5 + 7) / 6 = 2", "x = (5 - 7) / 6 = -1/3", "x = 2 or x = -1/3"};
    public String[] formula6Lines = {"x² + 3x + 1 = 0", "a = 1, b = 3, c = 1", "x = (-b ± √(b² - 4ac)) / 2a",
            "x = (-3 ± √(3² - 4 × 1 × 1)) / (2 × 1)", "x = (-3 ± √(9 - 4)) / 2", "x = (-3 ± √5) / 2",
            "√5 = 2.236 (3 d.p.)", "x = (-3 + 2.236) / 2 = -0.38", "x = (-3 - 2.236) / 2 = -2.62",
            "x = -0.38 or x = -2.62 (2 d.p.)"};
    public String[] formula7Lines = {"x² - 4x + 1 = 0", "a = 1, b = -4, c = 1", "x = (-b ± √(b² - 4ac)) / 2a",
            "x = (4 ± √((-4)² - 4 × 1 × 1)) / (2 × 1)", "x = (4 ± √(16 - 4)) / 2", "x = (4 ± √12) / 2",
            "√12 = 3.464 (3 d.p.)", "x = (4 + 3.464) / 2 = 3.73", "x = (4 - 3.464) / 2 = 0.27",
            "x = 3.73 or x = 0.27 (2 d.p.)"};
    public String[] formula8Lines = {"2x² + 5x + 1 = 0", "a = 2, b = 5, c = 1", "x = (-b ± √(b² - 4ac)) / 2a",
            "x = (-5 ± √(5² - 4 × 2 × 1)) / (2 × 2)", "x = (-5 ± √(25 - 8)) / 4", "x = (-5 ± √17) / 4",
            "√17 = 4.123 (3 d.p.)", "x = (-5 + 4.123) / 4 = -0.22", "x = (-5 - 4.123) / 4 = -2.28",
            "x = -0.22 or x = -2.28 (2 d.p.)"};
    public String[] formula9Lines = {"4x² - 4x - 3 = 0", "a = 4, b = -4, c = -3", "x = (-b ± √(b² - 4ac)) / 2a",
            "x = (4 ± √((-4)² - 4 × 4 × (-3))) / (2 × 4)", "x = (4 ± √(16 + 48)) / 8", "x = (4 ± √64) / 8",
            "x = (4 ± 8) / 8", "x = (4 + 8) / 8 = 3/2", "x = (4 - 8) / 8 = -1/2", "x = 3/2 or x = -1/2"};
    public String[] formula10Lines = {"5x² + 2x - 4 = 0", "a = 5, b = 2, c = -4", "x = (-b ± √(b² - 4ac)) / 2a",
            "x = (-2 ± √(2² - 4 × 5 × (-4))) / (2 × 5)", "x = (-2 ± √(4 + 80)) / 10", "x = (-2 ± √84) / 10",
            "√84 = 9.165 (3 d.p.)", "x = (-2 + 9.165) / 10 = 0.72", "x = (-2 - 9.165) / 10 = -1.12",
            "x = 0.72 or x = -1.12 (2 d.p.)"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);
        GameLook.apply(this, findViewById(R.id.formulaRoot));
        formulaPrefs = clapPrefs = fabPrefs = getSharedPreferences("fileFormula", MODE_PRIVATE);
        interstitialPrefs = getSharedPreferences("fileInterstitial", MODE_PRIVATE);
        introPrefs = getSharedPreferences("fileIntro", MODE_PRIVATE);
        premiumPrefs = getSharedPreferences("filePremium", MODE_PRIVATE);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        // With the sound off the ids stay 0, and playing sound 0 plays nothing.
        if (!GameLook.soundOff(this)) {
            // Both ids get the same click sample, so the result sound is the click.
            clickSound = resultSound = soundPool.load(this, R.raw.click, 1);
        }
        // Magnify (0 to 40) enlarges a tapped box as in the factorization game.
        String magnify = GameLook.settings(this).getString("keyMagnify", "");
        // Example: keyMagnify "20" gives 20 / 100.0 + 1.5 = 1.7. A saved value that is not a
        // number throws NumberFormatException.
        tapScale = magnify.equals("") ? 1.5f : Integer.parseInt(magnify) / 100.0f + 1.5f;
        // One point per box makes 3 the most a level can score.
        maxScore = 3;
        // The DNS lookup must stay off the main thread.
        new Thread(new ConnectivityTask(2, this), "connectivity").start();
        VideoAd.start(this, new FormulaActionCallback());
        // The rewarded ad object exists before any hint or reset can ask for it; continueAfterAd
        // replaces it after each dismissal.
        currentAd = new VideoAd();
        currentAd.setFullScreenContentCallback(new FormulaAdCallback(this));
        // Premium users get no interstitial object, and a successful purchasePremium also drops
        // it.
        if (premiumPrefs.getString("keyPremium", "").equals("")) {
            interstitialAd = new VideoAd();
        }

        levelText = findViewById(R.id.levelText);
        questionText = findViewById(R.id.questionText);
        line5Text = findViewById(R.id.line5Text);
        line6Text = findViewById(R.id.line6Text);
        line7Text = findViewById(R.id.line7Text);
        line8Text = findViewById(R.id.line8Text);
        line9Text = findViewById(R.id.line9Text);
        hintButton = findViewById(R.id.hintButton);
        solutionButton = findViewById(R.id.solutionButton);
        boxes = new TextView[] {line5Text, line7Text, line9Text};
        lineListeners = new View.OnClickListener[] {new ActionClickListener(2, this), new ButtonClickListener(2, this), new MenuClickListener(2, this)};
        for (int i = 0; i < 3; i++) {
            // box copies i because the lambda needs an effectively final local.
            final int box = i;
            boxes[i].setOnClickListener(v -> tap(box));
        }
        hintButton.setOnClickListener(new NextLevelClickListener(this, 1));
        solutionButton.setOnClickListener(new FormulaDialogListener(this, 0));
        findViewById(R.id.replayButton).setOnClickListener(new MenuClickListener(3, this));
        findViewById(R.id.rateButton).setOnClickListener(new SwitchClickListener(0, this));
        findViewById(R.id.moreButton).setOnClickListener(v -> showPromo());
        findViewById(R.id.settingsButton).setOnClickListener(v -> new SettingsFragment().show(getSupportFragmentManager(), "settings"));
        // Fades from 20 percent to full opacity over one second; showFormula restarts it for each
        // question.
        countdownAnimator = ObjectAnimator.ofFloat(questionText, View.ALPHA, 0.2f, 1.0f).setDuration(1000);

        // "First run" means no keyLevel has been saved yet. Only one dialog opens per launch: the
        // offer on first run, otherwise the first unseen tip, keyFab1 before keyFab2.
        boolean firstRun = formulaPrefs.getString("keyLevel", "").equals("");
        refresh();
        if (firstRun) {
            showDialog(R.string.formula_first, R.string.getPremium, R.string.no_thanks);
        } else if (fabPrefs.getString("keyFab1", "").equals("")) {
            showTip(R.string.formulaButtonChange);
        } else if (fabPrefs.getString("keyFab2", "").equals("")) {
            showTip(R.string.formulaBalloonText);
        }
    }

    // Boxes open only in turn; the tapped box grows until FormulaTickTask returns it to size, or
    // until a quicker tap takes its place in animatedView.
    public void tap(int box) {
        // Out-of-turn taps do nothing and cost nothing. Once step is 3 no box index matches, so a
        // solved board ignores taps.
        if (box != step) {
            return;
        }
        lineListeners[box].onClick(boxes[box]);
        soundPool.play(clickSound, 1, 1, 1, 0, 1);
        if (animatedView != null) GameLook.grow(animatedView, 1);
        animatedView = boxes[box];
        GameLook.grow(animatedView, tapScale);
        new Timer().schedule(new FormulaTickTask(this), 300);
        // Only taps add to clapCount; the hint and "show all" reveal through other paths that skip
        // this line.
        clapCount++;
        nextStep();
    }

    public void nextStep() {
        // updateButtons must follow the increment so the next box gets its prompt. Example: taps
        // on boxes 0 and 2, with a hint for box 1, leave clapCount at 2, so score is 2 of maxScore
        // 3.
        step++;
        updateButtons();
        if (step == 3) {
            score = clapCount;
            new Timer().schedule(new ResultTask(this), 500);
        }
    }

    // After the rewarded ad a fresh one is loaded, and the board that the ad's start faded out
    // (FormulaAdCallback.onAdShowedFullScreenContent cancels countdownAnimator) shows fully again.
    public void continueAfterAd() {
        // Each dismissal builds a new ad object with a new callback.
        currentAd = new VideoAd();
        currentAd.setFullScreenContentCallback(new FormulaAdCallback(this));
        questionText.setAlpha(1.0f);
    }

    // The pending "show all": every line from pendingStep on opens without scoring.
    public void continueGame() {
        // Acts only on a pending "show all" for a level that is not yet solved. Example: with
        // pendingStep 1, boxes 1 and 2 open, step is set to 2, and nextStep raises it to 3, which
        // schedules the result.
        if (pendingAction == 1 && step < 3) {
            for (int i = pendingStep; i < 3; i++) {
                lineListeners[i].onClick(boxes[i]);
            }
            step = 2;
            nextStep();
        }
        // Cleared on every call, so a later reward that reaches here does nothing.
        pendingAction = 0;
    }

    public void continueWithoutAd() {
        // Goes through setPaused, so a solved level is replayed and an unsolved one resumes its
        // fade.
        setPaused(false);
    }

    // The billing stand-in answers unpaid; keyPremium is never written here.
    public void purchasePremium() {
        // Only a purchase that reports true sets adFreeFlag and drops interstitialAd.
        if (PremiumBilling.purchase("premium")) {
            adFreeFlag = 1;
            interstitialAd = null;
        } else {
            Toast.makeText(this, R.string.formula_not_paid, Toast.LENGTH_LONG).show();
        }
    }

    // Reads the saved level back and starts it afresh.
    public void refresh() {
        // Missing keys read as level 1 and unlocked level 1. updateQuestion then rebuilds the
        // board for that level.
        level = Integer.parseInt(formulaPrefs.getString("keyLevel", "1"));
        unlockedLevel = Integer.parseInt(formulaPrefs.getString("keyUnlocked", "1"));
        updateLevelViews();
        updateQuestion();
    }

    public void refreshBoard(boolean reset) {
        // All five line views are cleared, including line6Text and line8Text, which box 0 and box
        // 1 fill along with their own lines.
        for (TextView line : new TextView[] {line5Text, line6Text, line7Text, line8Text, line9Text}) {
            line.setText("");
        }
        if (reset) {
            // Zeroing step and clapCount starts the level unscored at box 0.
            step = 0;
            clapCount = 0;
        }
    }

    public void saveCompletion() {
        formulaPrefs.edit().putString("keyFormula2", "1").apply();
    }

    public void saveProgress() {
        // Only level and unlockedLevel are saved; a level's score is not.
        formulaPrefs.edit().putString("keyLevel", String.valueOf(level)).putString("keyUnlocked", String.valueOf(unlockedLevel)).apply();
    }

    // Resuming a solved level plays it again: the retry path (ChoiceClickListener 1).
    public void setPaused(boolean paused) {
        // Pausing freezes the fade where it is, and resuming continues it from there instead of
        // restarting it.
        if (paused) {
            countdownAnimator.pause();
        } else if (step == 3) {
            showFormula();
        } else {
            countdownAnimator.resume();
        }
    }

    // The two buttons are the second and third ids; the dialog's listeners tell them apart.
    public void showChoiceDialog(int message, int button1, int button2) {
        Dialog dialog = GameLook.messageDialog(this, R.string.menu_formula, message, button1, button2);
        // The first button clears hintMode and resetMode before the ad. Its reward therefore falls
        // through to continueGame, which acts only if pendingAction is 1.
        dialog.findViewById(R.id.dialogButton1).setOnClickListener(v -> {
            hintMode = 0;
            resetMode = 0;
            dialog.dismiss();
            showRewardedAd();
        });
        // The second button is handled by FormulaDialogClickListener, keyed by its own string id.
        dialog.findViewById(R.id.dialogButton2).setOnClickListener(new FormulaDialogClickListener(this, button2, dialog));
        dialog.show();
    }

    public void showDialog(int message, int button1, int button2) {
        Dialog dialog = GameLook.messageDialog(this, R.string.menu_formula, message, button1, button2);
        // Both buttons share one listener type, and each is told apart by its own string id.
        dialog.findViewById(R.id.dialogButton1).setOnClickListener(new FormulaDialogClickListener(this, button1, dialog));
        dialog.findViewById(R.id.dialogButton2).setOnClickListener(new FormulaDialogClickListener(this, button2, dialog));
        dialog.show();
    }

    public void showTip(int tip) {
        Dialog dialog = GameLook.messageDialog(this, R.string.menu_formula, tip, R.string.got_it, 0);
        dialog.findViewById(R.id.dialogButton1).setOnClickListener(new FormulaFabClickListener(this, tip, dialog));
        dialog.show();
    }

    public void showPromo() {
        promoDialog = GameLook.messageDialog(this, R.string.formula_more, R.string.formula_promo, R.string.play_game, R.string.close);
        promoDialog.findViewById(R.id.dialogButton1).setOnClickListener(new FormulaDialogListener(this, 1));
        promoDialog.findViewById(R.id.dialogButton2).setOnClickListener(new FormulaDismissListener(this, 1));
        // A tap on the promo's text closes it too, without the click.
        promoDialog.findViewById(R.id.dialogMessage).setOnClickListener(new FormulaDismissListener(this, 0));
        promoDialog.show();
    }

    public void showCompletion() {
        // Saving comes first, so keyFormula2 is stored even if the dialog is never answered.
        saveCompletion();
        infoDialog = GameLook.messageDialog(this, R.string.menu_formula, R.string.formula_complete, R.string.GCSESquare2, R.string.close);
        infoDialog.findViewById(R.id.dialogButton1).setOnClickListener(new FormulaDialogClickListener(this, R.string.GCSESquare2, infoDialog));
        infoDialog.findViewById(R.id.dialogButton2).setOnClickListener(new FactorizationDismissListener(this, 1));
        infoDialog.show();
    }

    public void showRewardedAd() {
        // Java int fields start at 0, so until something sets internetStatus, a no-internet dialog
        // shows instead of the ad.
        if (internetStatus == 0) {
            showDialog(R.string.quiz_no_internet_body, R.string.close, 0);
        } else {
            // Passing this activity as the listener sends the reward to onUserEarnedReward.
            currentAd.show(this, this);
        }
    }

    public void updateButtons() {
        // At step 3 no box gets a prompt, and the hint and solution buttons turn off, so neither
        // can be used on a solved level.
        if (step < 3) {
            boxes[step].setText(R.string.formula_tap);
        }
        hintButton.setEnabled(step < 3);
        solutionButton.setEnabled(step < 3);
    }

    public void updateLevelViews() {
        levelText.setText(getString(R.string.formula_level, level));
    }

    public void updateQuestion() {
        // setPaused's replay calls showFormula directly, so formulaNumber must already hold the
        // level.
        formulaNumber = level;
        showFormula();
    }

    public void showFormula() {
        // Index formulaNumber - 1: formulaNumber 4 picks formula4Lines, and a value outside 1 to
        // 10 throws ArrayIndexOutOfBoundsException.
        String[] lines = new String[][] {formula1Lines, formula2Lines, formula3Lines, formula4Lines, formula5Lines,
                formula6Lines, formula7Lines, formula8Lines, formula9Lines, formula10Lines}[formulaNumber - 1];
        questionText.setText(TextUtils.join("\n", Arrays.copyOf(lines, 5)));
        // The board is reset before box 0 gets its prompt, then the fade restarts from 0.2.
        refreshBoard(true);
        updateButtons();
        countdownAnimator.start();
    }

    // Every ad reports here, interstitials too: only a pending hint, reset or "show all" acts.
    public void onUserEarnedReward(RewardItem reward) {
        // Example: hintMode 1 at step 1 opens box 1 and moves on to step 2 without adding to
        // clapCount. At step 3 nothing opens.
        if (hintMode == 1) {
            if (step < 3) {
                lineListeners[step].onClick(boxes[step]);
                nextStep();
            }
        } else if (resetMode == 1) {
            // A reset writes keyUnlocked "1" and passes keyLevel "1" and this activity to
            // PrefUtils.commitAndRefresh.
            PrefUtils.commitAndRefresh(formulaPrefs.edit().putString("keyUnlocked", "1"), "keyLevel", "1", this);
        } else {
            continueGame();
        }
        // Both modes are cleared whichever branch ran, so each reward serves a single request.
        hintMode = 0;
        resetMode = 0;
    }

    /**
     * Runs 300 ms after a tap on its Timer's own thread and posts DelayedTaskRunnable 1 to the UI
     * thread. Each tap makes a new Timer, and with it a new thread.
     */
    public static final class FormulaTickTask extends TimerTask {
        public final FormulaActivity activity;

        public FormulaTickTask(FormulaActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.runOnUiThread(new DelayedTaskRunnable(this, 1));
        }
    }

    /**
     * Runs 500 ms after step reaches 3 and posts ResultRunnable 1 with this task to the UI thread.
     */
    public static final class ResultTask extends TimerTask {
        public final FormulaActivity outer;

        public ResultTask(FormulaActivity outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            outer.runOnUiThread(new ResultRunnable(this, 1));
        }
    }

}
