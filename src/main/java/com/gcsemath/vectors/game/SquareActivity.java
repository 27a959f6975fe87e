/*
 * Runs a completing-the-square game over eight levels, each held in one array: index 0 is the
 * equation shown at the top, 1 to 4 are the hint lines, and 5 to 10 are the worked lines that the
 * six boxes reveal. onCreate restores level, unlocked level, score and coins from "fileSquare",
 * then sends every box tap through tap, which accepts only the box of currentStage. After the
 * sixth box, tap scores the level, saves it and schedules ResultTask. The video offers set one of
 * the reward flags before startLevel shows a video, and resumeAfterAd clears them all again.
 */
package com.gcsemath.vectors.game;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Timer;
import java.util.TimerTask;
import ads.VideoAd;
import app.callbacks.ChoiceClickListener;
import app.callbacks.DialogClickListener;
import app.callbacks.DialogDismissListener;
import app.callbacks.FactorButtonClickListener;
import app.callbacks.GameDialogClickListener;
import app.callbacks.GameMenuClickListener;
import app.callbacks.LevelTextListener;
import app.callbacks.NextLevelClickListener;
import app.callbacks.ResultDialogRunnable;
import app.callbacks.SettingsFragment;
import app.callbacks.SquareAdCallback;
import app.callbacks.SquareCallback;
import app.callbacks.SquareClickListener;
import app.callbacks.SquareDialogListener;
import app.callbacks.SquareRewardListener;
import app.callbacks.StoreLinkListener;
import app.callbacks.SwitchClickListener;
import app.ui.ActionClickListener;
import com.gcsemath.vectors.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Completing the square, 8 levels. Each level is one array: 0 the equation, 1 to 4 the hint, 5 to
 * 10 the worked lines that the six boxes reveal in turn (the listeners read it under three names).
 */
public class SquareActivity extends AppCompatActivity implements base.GameHost, OnUserEarnedRewardListener {
    /**
     * currentStage runs from 1 to 7, where stage n means box n is the next one to tap and 7 means
     * the level is finished. level is 1-based and must stay within 1 to 8 for lines(). clickSound
     * and resultSound hold the same loaded sound id.
     */
    public int level, maxScore, score, coins, clapCount, unlockedLevel, currentScore, currentErrors, currentStage, coinReward, nextLevelReward, startReward, hintMode, skipMode, clickSound, resultSound;
    public boolean paused;
    public SharedPreferences clapPrefs, firstFabPrefs, secondFabPrefs, interstitialPrefs, introPrefs, premiumPrefs, squarePrefs;
    public TextView activityText, cancelText, cell7Text, cell9Text, cell10Text, countdownText, infoText, itemText5, itemText6, maxScoreText, retryButton, scoreButton, scoreText, rewardButton, equationText;
    /**
     * Index i is stage i + 1, and that box shows lines[i + 5] once revealed.
     */
    public TextView[] boxes;
    public ProgressBar resultProgressBar;
    public SoundPool soundPool;
    public ValueAnimator hintAnimator;
    public Dialog dialog, levelDialog, noticeDialog, promoDialog, resultDialog;
    public AlertDialog.Builder resultDialogBuilder;
    public VideoAd fullScreenAd, videoAd;
    /**
     * Each array traces the method step by step, as in level 1. With b = 6, half of b is 3 and 3²
     * = 9, so x² + 6x = (x + 3)² - 9. Moving the 5 across gives -5, so (x + 3)² = 4, x + 3 = ±2,
     * and the roots are -1 and -5.
     */
    public String[] level1Values = {"x² + 6x + 5 = 0", "b = 6", "b ÷ 2 = 3", "3² = 9", "x² + 6x = (x + 3)² - 9",
            "x² + 6x = -5", "(x + 3)² - 9 = -5", "(x + 3)² = 4", "x + 3 = ±2", "x = -3 + 2 = -1", "x = -3 - 2 = -5"};
    public String[] level2Values = {"x² + 4x - 12 = 0", "b = 4", "b ÷ 2 = 2", "2² = 4", "x² + 4x = (x + 2)² - 4",
            "x² + 4x = 12", "(x + 2)² - 4 = 12", "(x + 2)² = 16", "x + 2 = ±4", "x = -2 + 4 = 2", "x = -2 - 4 = -6"};
    public String[] level3Values = {"x² - 8x + 12 = 0", "b = -8", "b ÷ 2 = -4", "(-4)² = 16", "x² - 8x = (x - 4)² - 16",
            "x² - 8x = -12", "(x - 4)² - 16 = -12", "(x - 4)² = 4", "x - 4 = ±2", "x = 4 + 2 = 6", "x = 4 - 2 = 2"};
    public String[] level4Values = {"x² - 2x - 15 = 0", "b = -2", "b ÷ 2 = -1", "(-1)² = 1", "x² - 2x = (x - 1)² - 1",
            "x² - 2x = 15", "(x - 1)² - 1 = 15", "(x - 1)² = 16", "x - 1 = ±4", "x = 1 + 4 = 5", "x = 1 - 4 = -3"};
    public String[] level5Values = {"x² + 10x + 21 = 0", "b = 10", "b ÷ 2 = 5", "5² = 25", "x² + 10x = (x + 5)² - 25",
            "x² + 10x = -21", "(x + 5)² - 25 = -21", "(x + 5)² = 4", "x + 5 = ±2", "x = -5 + 2 = -3", "x = -5 - 2 = -7"};
    public String[] level6Values = {"x² + 4x + 1 = 0", "b = 4", "b ÷ 2 = 2", "2² = 4", "x² + 4x = (x + 2)² - 4",
            "x² + 4x = -1", "(x + 2)² - 4 = -1", "(x + 2)² = 3", "x + 2 = ±√3", "x = -2 + √3", "x = -2 - √3"};
    public String[] level7Values = {"x² - 6x + 4 = 0", "b = -6", "b ÷ 2 = -3", "(-3)² = 9", "x² - 6x = (x - 3)² - 9",
            "x² - 6x = -4", "(x - 3)² - 9 = -4", "(x - 3)² = 5", "x - 3 = ±√5", "x = 3 + √5", "x = 3 - √5"};
    public String[] level8Values = {"x² - 10x + 18 = 0", "b = -10", "b ÷ 2 = -5", "(-5)² = 25", "x² - 10x = (x - 5)² - 25",
            "x² - 10x = -18", "(x - 5)² - 25 = -18", "(x - 5)² = 7", "x - 5 = ±√7", "x = 5 + √7", "x = 5 - √7"};
    // Items 5 and 6 and text 8 are lines of the same level as cells 7, 9 and 10: one array each.
    public String[] level1Items = level1Values, level1Texts = level1Values;
    /**
     * Each alias refers to the same array object as its Values array, so a change made through any
     * of the three names is seen through all of them.
     */
    public String[] level2Items = level2Values, level2Texts = level2Values;
    public String[] level3Items = level3Values, level3Texts = level3Values;
    public String[] level4Items = level4Values, level4Texts = level4Values;
    public String[] level5Items = level5Values, level5Texts = level5Values;
    public String[] level6Items = level6Values, level6Texts = level6Values;
    public String[] level7Items = level7Values, level7Texts = level7Values;
    public String[] level8Items = level8Values, level8Texts = level8Values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);
        // apply looks up the root view, so it has to run after setContentView has inflated the
        // layout.
        GameLook.apply(this, findViewById(R.id.squareRoot));
        VideoAd.start(this, new SquareCallback());
        squarePrefs = getSharedPreferences("fileSquare", MODE_PRIVATE);
        clapPrefs = getSharedPreferences("fileClap", MODE_PRIVATE);
        // Both fields refer to the one "fileFab" file, so keyFab1 and keyFab2 are read from the
        // same store.
        firstFabPrefs = secondFabPrefs = getSharedPreferences("fileFab", MODE_PRIVATE);
        interstitialPrefs = getSharedPreferences("fileInterstitial", MODE_PRIVATE);
        introPrefs = getSharedPreferences("fileIntro", MODE_PRIVATE);
        premiumPrefs = getSharedPreferences("filePremium", MODE_PRIVATE);
        // No more than two sounds can play at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        // Sound off leaves both ids at 0, which plays nothing.
        if (!GameLook.soundOff(this)) clickSound = resultSound = soundPool.load(this, R.raw.click, 1);
        // Every value is stored as a string and parsed here, so a stored value that is not a
        // number makes parseInt throw. With no saved data the game starts on level 1 with a score
        // of 0 and no coins.
        level = Integer.parseInt(squarePrefs.getString("keyLevel", "1"));
        unlockedLevel = Integer.parseInt(squarePrefs.getString("keyUnlocked", "1"));
        score = Integer.parseInt(squarePrefs.getString("keyScore", "0"));
        coins = Integer.parseInt(squarePrefs.getString("keyCoins", "0"));
        equationText = findViewById(R.id.squareEquation);
        itemText5 = findViewById(R.id.squareItem5);
        itemText6 = findViewById(R.id.squareItem6);
        cell7Text = findViewById(R.id.squareCell7);
        infoText = findViewById(R.id.squareText8);
        cell9Text = findViewById(R.id.squareCell9);
        cell10Text = findViewById(R.id.squareCell10);
        rewardButton = findViewById(R.id.squareCoins);
        // This order fixes which stage each box belongs to: the fourth stage is infoText.
        boxes = new TextView[]{itemText5, itemText6, cell7Text, infoText, cell9Text, cell10Text};
        // reveals[i] is the action for stage i + 1, and tap runs it only when that box is the
        // current stage.
        View.OnClickListener[] reveals = {new GameMenuClickListener(this, 1), new GameDialogClickListener(this, 2),
                new ChoiceClickListener(this, 2), new LevelTextListener(this), new FactorButtonClickListener(this, 1), new NextLevelClickListener(this, 2)};
        for (int i = 0; i < 6; i++) {
            // The lambda cannot capture the changing loop variable, so each pass copies it into
            // its own final value.
            final int stage = i + 1;
            boxes[i].setOnClickListener(v -> tap(stage, reveals[stage - 1]));
        }
        View hint = findViewById(R.id.squareHint);
        hint.setOnClickListener(new SwitchClickListener(1, this));
        // The hint button fades between 40% and full opacity over 800 ms, then back again, and
        // repeats until the activity ends.
        hintAnimator = ObjectAnimator.ofFloat(hint, View.ALPHA, 0.4f, 1f);
        hintAnimator.setDuration(800);
        hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        hintAnimator.setRepeatMode(ValueAnimator.REVERSE);
        hintAnimator.start();
        findViewById(R.id.squareNext).setOnClickListener(new SquareClickListener(this, 0));
        // A video skips the level: its reward starts the next one.
        findViewById(R.id.squareSkip).setOnClickListener(v -> {
            // Only startReward is left set, so the reward that follows this video is known to be
            // the level skip.
            startReward = 1;
            nextLevelReward = coinReward = hintMode = 0;
            showChoiceDialog(R.string.reward_info_title, R.string.watch_video_unlock, R.string.close);
        });
        rewardButton.setOnClickListener(v -> {
            // Only coinReward is left set, so the reward that follows this video is known to be
            // coins.
            coinReward = 1;
            startReward = nextLevelReward = hintMode = 0;
            showChoiceDialog(R.string.square_coins_title, R.string.coins_only, R.string.close);
        });
        findViewById(R.id.squareRate).setOnClickListener(new SquareDialogListener(this, 0));
        findViewById(R.id.squareSettings).setOnClickListener(v -> new SettingsFragment().show(getSupportFragmentManager(), "settings"));
        // Besides showing the restored count, updateCoins writes it back to "fileSquare".
        updateCoins();
        // Starts the restored level at stage 1 with no score and no errors.
        refreshBoard(false);
        loadVideoAd();
        // The finger notice shows on every launch while keyFab1 in "fileFab" is still empty.
        if (firstFabPrefs.getString("keyFab1", "").equals("")) {
            noticeDialog = GameLook.messageDialog(this, R.string.fingers, R.string.do_this, R.string.got_it, R.string.close);
            noticeDialog.findViewById(R.id.dialogButton1).setOnClickListener(new DialogDismissListener(this, R.string.got_it, noticeDialog, 0));
            noticeDialog.findViewById(R.id.dialogButton2).setOnClickListener(new StoreLinkListener(this, 0));
            noticeDialog.show();
        }
        // A player who has finished a level is asked for a review until they opt out.
        if (!squarePrefs.getString("keySquare1", "").equals("") && secondFabPrefs.getString("keyFab2", "").equals("")) {
            Dialog review = GameLook.messageDialog(this, R.string.enjoying_title, R.string.square_review_body, R.string.continue_game, R.string.understood);
            review.findViewById(R.id.dialogButton1).setOnClickListener(new DialogClickListener(this, R.string.continue_game, review, 0));
            review.findViewById(R.id.dialogButton2).setOnClickListener(new DialogDismissListener(this, R.string.understood, review, 0));
            review.show();
        }
    }

    public String[] lines() {
        // The level is used as a 1-based index, so a level outside 1 to 8 throws
        // ArrayIndexOutOfBoundsException. The stored level is parsed without any check.
        return new String[][]{level1Values, level2Values, level3Values, level4Values, level5Values, level6Values, level7Values, level8Values}[level - 1];
    }

    // Only the box of the current stage reveals its line and scores; any other box is an error.
    void tap(int stage, View.OnClickListener reveal) {
        // While paused, a tap plays no sound and counts no error.
        if (paused) return;
        soundPool.play(clickSound, 1, 1, 1, 0, 1);
        // A wrong box adds an error but leaves the stage unchanged, so the right box can still be
        // tapped afterwards.
        if (stage != currentStage) {
            currentErrors++;
            return;
        }
        // The reveal action is given the tapped box as its view.
        reveal.onClick(boxes[stage - 1]);
        currentScore++;
        clapCount++;
        currentStage++;
        if (currentStage > 6) {
            maxScore = 6;
            // For example, six correct taps and two wrong ones give max(6 - 2, 0) = 4, while eight
            // wrong taps give 0 rather than -2.
            score = Math.max(currentScore - currentErrors, 0);
            // Progress is saved before the result appears, so leaving at that point keeps the
            // score.
            saveProgress();
            // The daemon timer waits 500 ms and then runs ResultTask on its own thread.
            new Timer(true).schedule(new ResultTask(this), 500);
        }
    }

    public void applyHint() {
        String[] lines = lines();
        // The title id fills the message slot only until the next line replaces it. Button id 0
        // hides the second button.
        dialog = GameLook.messageDialog(this, R.string.square_hint_title, R.string.square_hint_title, R.string.close, 0);
        ((TextView) dialog.findViewById(R.id.dialogMessage)).setText(lines[1] + "\n" + lines[2] + "\n" + lines[3] + "\n" + lines[4]);
        dialog.findViewById(R.id.dialogButton1).setOnClickListener(new ActionClickListener(3, this));
        dialog.show();
    }

    public void loadVideoAd() {
        videoAd = new VideoAd();
    }

    public void openReview() {
        // If no app can handle ACTION_VIEW for the link, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rate_link))));
    }

    // false starts the level over; true redraws the board as far as the current stage.
    public void refreshBoard(boolean keep) {
        if (!keep) {
            currentScore = currentErrors = 0;
            currentStage = 1;
        }
        String[] lines = lines();
        equationText.setText(getString(R.string.square_level) + " " + level + ":  " + lines[0]);
        for (int i = 0; i < 6; i++) {
            // With currentStage at 3, the first two boxes show lines[5] and lines[6] and the rest
            // show the tap prompt. At stage 7 all six lines are shown.
            if (i + 1 < currentStage) boxes[i].setText(lines[i + 5]);
            else boxes[i].setText(R.string.square_tap);
        }
    }

    public void resumeAfterAd() {
        // If the level was finished, setPaused(false) has already restarted it, so the
        // refreshBoard(true) below draws an empty board.
        setPaused(false);
        // The hint opens only when the video that just ended was watched for it.
        if (hintMode == 1) applyHint();
        startReward = nextLevelReward = coinReward = hintMode = 0;
        refreshBoard(true);
    }

    public void saveProgress() {
        // Only level, unlocked level and score are saved here; updateCoins saves the coins.
        squarePrefs.edit().putString("keyLevel", String.valueOf(level)).putString("keyUnlocked", String.valueOf(unlockedLevel))
                .putString("keyScore", String.valueOf(score)).apply();
    }

    // A finished level starts over once play resumes after its result, which is what retry means.
    public void setPaused(boolean paused) {
        this.paused = paused;
        // currentStage goes above 6 only after the sixth correct tap.
        if (!paused && currentStage > 6) refreshBoard(false);
    }

    public void showChoiceDialog(int title, int button1, int button2) {
        // The title id also fills the message slot so the dialog can be built, and the message is
        // hidden on the next line.
        Dialog choice = GameLook.messageDialog(this, title, title, button1, button2);
        choice.findViewById(R.id.dialogMessage).setVisibility(View.GONE);
        choice.findViewById(R.id.dialogButton1).setOnClickListener(new DialogClickListener(this, button1, choice, 0));
        choice.findViewById(R.id.dialogButton2).setOnClickListener(new DialogClickListener(this, button2, choice, 0));
        choice.show();
    }

    public void showCompletion() {
        // keySquare2 is set to "1" in "fileSquare" each time this is shown.
        squarePrefs.edit().putString("keySquare2", "1").apply();
        promoDialog = GameLook.messageDialog(this, R.string.square_done_title, R.string.square_done_body, R.string.square_store, R.string.close);
        promoDialog.findViewById(R.id.dialogButton1).setOnClickListener(new StoreLinkListener(this, 1));
        promoDialog.findViewById(R.id.dialogButton2).setOnClickListener(new SquareDialogListener(this, 1));
        promoDialog.show();
    }

    // Yes on the premium message watches a video; on the other prompts it plays the next level.
    public void showMessageDialog(int title, int message, int button) {
        // Clearing hintMode and coinReward here means a video started from this dialog gives
        // neither the hint nor coins.
        hintMode = coinReward = 0;
        levelDialog = GameLook.messageDialog(this, title, message, button, R.string.no_thanks);
        // The premium prompt is recognised by its title id. Any other title makes the first button
        // dismiss the dialog and move to the next level.
        levelDialog.findViewById(R.id.dialogButton1).setOnClickListener(title == R.string.want_premium_square
                ? new DialogClickListener(this, R.string.watch_video, levelDialog, 0) : v -> {
                    levelDialog.dismiss();
                    startGame();
                });
        levelDialog.findViewById(R.id.dialogButton2).setOnClickListener(new DialogClickListener(this, R.string.no_thanks, levelDialog, 0));
        levelDialog.show();
    }

    // The premium hint offer: its video's reward is the hint (hintMode).
    public void showDialog(int message, int button1, int button2) {
        // hintMode is not cleared here, unlike the other flags, so it keeps whatever value it
        // already had.
        startReward = nextLevelReward = coinReward = 0;
        dialog = GameLook.messageDialog(this, R.string.square_hint_title, message, button1, button2);
        dialog.findViewById(R.id.dialogButton1).setOnClickListener(new DialogClickListener(this, R.string.watch_video, dialog, 0));
        dialog.findViewById(R.id.dialogButton2).setOnClickListener(new ActionClickListener(3, this));
        dialog.show();
    }

    // Plays the next level, which is unlocked from then on.
    public void startGame() {
        // The level stops at 8, so finishing level 8 plays level 8 again; for example, level 7
        // leads to 8, and 8 stays 8.
        if (level < 8) level++;
        // unlockedLevel never goes down, so replaying an earlier level keeps later ones open.
        unlockedLevel = Math.max(unlockedLevel, level);
        refreshBoard(false);
        // The board is reset before saving; score keeps the value from the level just played.
        saveProgress();
    }

    // Every "watch a video" button ends here; the reward flags set before say what the reward does.
    public void startLevel() {
        // Each video gets a new VideoAd along with its own content callback and reward listener.
        fullScreenAd = new VideoAd();
        fullScreenAd.setFullScreenContentCallback(new SquareAdCallback(this));
        fullScreenAd.show(this, new SquareRewardListener(this));
    }

    public void updateCoins() {
        // Every change to the coins both updates the label and writes the new count to
        // "fileSquare".
        rewardButton.setText(getString(R.string.square_coins) + " " + coins);
        squarePrefs.edit().putString("keyCoins", String.valueOf(coins)).apply();
    }

    // The interstitial (videoAd) hands its reward here; it grants nothing.
    public void onUserEarnedReward(RewardItem reward) {
    }

    /**
     * Keeps a reference to the activity so the timer thread can post work to its main thread.
     */
    public static final class ResultTask extends TimerTask {
        public final SquareActivity outer;

        public ResultTask(SquareActivity outer) {
            this.outer = outer;
        }

        // Runs on the timer's thread, so the dialog is built on the main thread.
        @Override
        public void run() {
            // Both runnables are posted to the main thread in this order, so the button labels are
            // set after ResultDialogRunnable has run.
            outer.runOnUiThread(new ResultDialogRunnable(1, this));
            // In this game the result dialog's two buttons are the hint and the skip.
            outer.runOnUiThread(() -> {
                outer.scoreButton.setText(R.string.square_hint);
                outer.retryButton.setText(R.string.square_skip);
            });
        }
    }

}
