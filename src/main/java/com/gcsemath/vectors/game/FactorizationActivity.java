/*
 * Runs a tap-to-reveal factorising game over the LEVELS table. onCreate wires the six boxes to
 * tapBox and schedules a timer task that loads the saved progress on the main thread. tapBox
 * either advances revealed or counts a miss; once all six boxes are open it calls endLevel, which
 * scores, saves, pauses and opens the level dialog. The paused flag gates tapBox, and
 * setPaused(false) is also where a finished board gives way to the saved level. Timer tasks hop
 * back to the UI thread with runOnUiThread before touching views, and most saved state lives in
 * one preferences file reached through several aliased fields.
 */
package com.gcsemath.vectors.game;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Arrays;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import ads.VideoAd;
import app.callbacks.ActionClickListener;
import app.callbacks.ButtonClickListener;
import app.callbacks.ChoiceClickListener;
import app.callbacks.ConnectivityTask;
import app.callbacks.DelayedTaskRunnable;
import app.callbacks.FabClickListener;
import app.callbacks.FactorButtonClickListener;
import app.callbacks.FactorizationCallback;
import app.callbacks.FactorizationDismissListener;
import app.callbacks.FactorizationStartListener;
import app.callbacks.GameClickListener;
import app.callbacks.GameDialogClickListener;
import app.callbacks.GameMenuClickListener;
import app.callbacks.InterstitialAdCallback;
import app.callbacks.NextLevelClickListener;
import app.callbacks.ProgressUpdateListener;
import app.callbacks.ResultDialogRunnable;
import app.callbacks.ResultRunnable;
import app.callbacks.RevealTimer;
import app.callbacks.RewardListener;
import app.callbacks.SettingsFragment;
import app.callbacks.VideoFragment;
import app.callbacks.VideoPromptTimer;
import app.ui.MenuClickListener;
import app.ui.NavClickListener;
import com.gcsemath.vectors.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Solving by factorising: eight levels, each a quadratic whose worked lines 5 to 10 the user
 * reveals by tapping their boxes in turn. The end of a level scores it and opens the level dialog.
 */
public class FactorizationActivity extends AppCompatActivity implements base.GameHost, OnUserEarnedRewardListener {
    // One array per level: the equation and its set-up (0 to 4, shown at the start), then the
    // worked lines 5 to 10 that the taps reveal.
    public static final String[][] LEVELS = {
            {"x² + 5x + 6 = 0", "a = 1, b = 5, c = 6", "Two numbers with product ac = 6 and sum b = 5", "2 × 3 = 6", "2 + 3 = 5",
                    "x² + 2x + 3x + 6 = 0", "x(x + 2) + 3(x + 2) = 0", "(x + 2)(x + 3) = 0", "x + 2 = 0 or x + 3 = 0", "x = -2 or x = -3",
                    "Check: (-2)² + 5(-2) + 6 = 4 - 10 + 6 = 0"},
            {"x² + 7x + 12 = 0", "a = 1, b = 7, c = 12", "Two numbers with product ac = 12 and sum b = 7", "3 × 4 = 12", "3 + 4 = 7",
                    "x² + 3x + 4x + 12 = 0", "x(x + 3) + 4(x + 3) = 0", "(x + 3)(x + 4) = 0", "x + 3 = 0 or x + 4 = 0", "x = -3 or x = -4",
                    "Check: (-3)² + 7(-3) + 12 = 9 - 21 + 12 = 0"},
            {"x² - 5x + 6 = 0", "a = 1, b = -5, c = 6", "Two numbers with product ac = 6 and sum b = -5", "(-2) × (-3) = 6", "(-2) + (-3) = -5",
                    "x² - 2x - 3x + 6 = 0", "x(x - 2) - 3(x - 2) = 0", "(x - 2)(x - 3) = 0", "x - 2 = 0 or x - 3 = 0", "x = 2 or x = 3",
                    "Check: 2² - 5(2) + 6 = 4 - 10 + 6 = 0"},
            {"x² + 2x - 8 = 0", "a = 1, b = 2, c = -8", "Two numbers with product ac = -8 and sum b = 2", "4 × (-2) = -8", "4 + (-2) = 2",
                    "x² + 4x - 2x - 8 = 0", "x(x + 4) - 2(x + 4) = 0", "(x + 4)(x - 2) = 0", "x + 4 = 0 or x - 2 = 0", "x = -4 or x = 2",
                    "Check: 2² + 2(2) - 8 = 4 + 4 - 8 = 0"},
            {"x² - x - 12 = 0", "a = 1, b = -1, c = -12", "Two numbers with product ac = -12 and sum b = -1", "(-4) × 3 = -12", "(-4) + 3 = -1",
                    "x² - 4x + 3x - 12 = 0", "x(x - 4) + 3(x - 4) = 0", "(x - 4)(x + 3) = 0", "x - 4 = 0 or x + 3 = 0", "x = 4 or x = -3",
                    "Check: 4² - 4 - 12 = 16 - 4 - 12 = 0"},
            {"x² - 9 = 0", "a = 1, b = 0, c = -9", "Two numbers with product ac = -9 and sum b = 0", "3 × (-3) = -9", "3 + (-3) = 0",
                    "x² + 3x - 3x - 9 = 0", "x(x + 3) - 3(x + 3) = 0", "(x + 3)(x - 3) = 0", "x + 3 = 0 or x - 3 = 0", "x = -3 or x = 3",
                    "Check: 3² - 9 = 0"},
            {"2x² + 7x + 3 = 0", "a = 2, b = 7, c = 3", "Two numbers with product ac = 6 and sum b = 7", "1 × 6 = 6", "1 + 6 = 7",
                    "2x² + x + 6x + 3 = 0", "x(2x + 1) + 3(2x + 1) = 0", "(2x + 1)(x + 3) = 0", "2x + 1 = 0 or x + 3 = 0", "x = -1/2 or x = -3",
                    "Check: 2(-3)² + 7(-3) + 3 = 18 - 21 + 3 = 0"},
            {"3x² - 10x - 8 = 0", "a = 3, b = -10, c = -8", "Two numbers with product ac = -24 and sum b = -10", "(-12) × 2 = -24", "(-12) + 2 = -10",
                    "3x² - 12x + 2x - 8 = 0", "3x(x - 4) + 2(x - 4) = 0", "(x - 4)(3x + 2) = 0", "x - 4 = 0 or 3x + 2 = 0", "x = 4 or x = -2/3",
                    "Check: 3(4)² - 10(4) - 8 = 48 - 40 - 8 = 0"}};
    /**
     * level is 1-based (level n shows LEVELS[n - 1], so 1 to 8). maxLevel feeds the levels
     * button's percentage. score and clapCount are saved and shown together.
     */
    public int level, maxLevel, score, coins, clapCount, rewardStage;
    public int dialogOnReward, resumeOnReward, coinsOnReward, internetStatus, clickSound;
    // Boxes revealed in turn on this level, and taps on a box out of turn.
    public int revealed, misses;
    /**
     * Read by tapBox and written only through setPaused, which can also swap a finished board when
     * play resumes.
     */
    public boolean paused;
    public float largeScale, smallScale;
    /**
     * Six of these fields point at the same file, fileFactor, so a value written through any one
     * of them is read back through all of them.
     */
    public SharedPreferences clapPrefs, coinPrefs, fab1Prefs, fab2Prefs, factorPrefs, interstitialPrefs, introPrefs, magnifyPrefs, premiumPrefs, questionPrefs;
    public TextView cell10Text, itemText7, itemText8, itemText9, line5Text, line6Text, progressText, revealedLabel, videoCancelText, videoCountdownText, coinsButton;
    public TextView equationText, levelText, scoreText;
    /**
     * boxes holds six entries, and boxes.length is both the full score of a level and the revealed
     * count that ends it.
     */
    public TextView[] boxes;
    /**
     * reveals pairs with boxes by index: tapping boxes[i] in turn runs reveals[i] with the tapped
     * view, so the two arrays must stay in the same order.
     */
    public View.OnClickListener[] reveals;
    /**
     * tappedView and pressedView each remember the last grown box of their kind, so the next tap
     * of that kind shrinks it back to scale 1 before growing another. pulseView records the
     * equation text after a tap.
     */
    public View tappedView, pressedView, pulseView, revealedView;
    public ProgressBar progressBar;
    public SoundPool soundPool;
    // An ad that shows cancels it (InterstitialAdCallback), so it exists before any level ends.
    public ValueAnimator timerAnimator = new ValueAnimator();
    /**
     * levelDialog holds the most recent level dialog; setPaused and startGame both act on it.
     */
    public Dialog dialog, levelDialog, promoDialog;
    /**
     * Both are replaced by a new VideoAd in loadFullScreenAd and loadInterstitialAd.
     * FactorizationVideoTimer shows interstitialAd, or reloads it when it is null.
     */
    public VideoAd fullScreenAd, interstitialAd;
    /**
     * Each trio of names per level is assigned the same LEVELS row in onCreate.
     */
    public String[] question1Lines, level1Values, level1Items;
    public String[] question2Lines, level2Values, level2Items;
    public String[] question3Lines, level3Values, level3Items;
    public String[] question4Lines, level4Values, level4Items;
    public String[] question5Lines, level5Values, level5Items;
    public String[] question6Lines, level6Values, level6Items;
    public String[] question7Lines, level7Values, level7Items;
    public String[] question8Lines, level8Values, level8Items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factorization);
        GameLook.apply(this, findViewById(R.id.factorRoot));
        // One file holds the game's progress and flags; the intro, interstitial, premium and
        // settings flags are the files that all the games share.
        questionPrefs = clapPrefs = coinPrefs = fab1Prefs = fab2Prefs = factorPrefs = getSharedPreferences("fileFactor", MODE_PRIVATE);
        interstitialPrefs = getSharedPreferences("fileInterstitial", MODE_PRIVATE);
        introPrefs = getSharedPreferences("fileIntro", MODE_PRIVATE);
        premiumPrefs = getSharedPreferences("filePremium", MODE_PRIVATE);
        magnifyPrefs = GameLook.settings(this);
        // At most two streams play at once.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        // With the sound off the click stays 0, which plays nothing.
        if (!GameLook.soundOff(this)) clickSound = soundPool.load(this, R.raw.click, 1);
        // Rows are shared, not copied: LEVELS[0] feeds level 1, and so on up to LEVELS[7] for
        // level 8.
        question1Lines = level1Values = level1Items = LEVELS[0];
        question2Lines = level2Values = level2Items = LEVELS[1];
        question3Lines = level3Values = level3Items = LEVELS[2];
        question4Lines = level4Values = level4Items = LEVELS[3];
        question5Lines = level5Values = level5Items = LEVELS[4];
        question6Lines = level6Values = level6Items = LEVELS[5];
        question7Lines = level7Values = level7Items = LEVELS[6];
        question8Lines = level8Values = level8Items = LEVELS[7];
        levelText = findViewById(R.id.levelText);
        scoreText = findViewById(R.id.scoreText);
        coinsButton = findViewById(R.id.factorCoins);
        equationText = findViewById(R.id.equationText);
        // Each box is kept both in its own field and in boxes, in on-screen order from line5 to
        // cell10, so index 0 is the box that must be tapped first.
        boxes = new TextView[] {line5Text = findViewById(R.id.line5), line6Text = findViewById(R.id.line6), itemText7 = findViewById(R.id.item7),
                itemText8 = findViewById(R.id.item8), itemText9 = findViewById(R.id.item9), cell10Text = findViewById(R.id.cell10)};
        reveals = new View.OnClickListener[] {new MenuClickListener(1, this), new NavClickListener(2, this), new GameClickListener(this, 0),
                new GameMenuClickListener(this, 0), new GameDialogClickListener(this, 0), new ChoiceClickListener(this, 0)};
        for (int i = 0; i < boxes.length; i++) {
            // box copies i because a lambda can only capture an effectively final local, and i
            // changes each pass.
            int box = i;
            boxes[i].setOnClickListener(v -> tapBox(box, v));
        }
        // Tapping the equation grows it, and 400 ms later ConnectivityTask 1 runs with this
        // activity on the main looper.
        equationText.setOnClickListener(v -> {
            pulseView = v;
            GameLook.grow(v, largeScale);
            new Handler(Looper.getMainLooper()).postDelayed(new ConnectivityTask(1, this), 400);
        });
        coinsButton.setOnClickListener(new ButtonClickListener(this, 0));
        // The percent is the share of the eight levels reached: maxLevel 3 gives 3 * 100 / 8 = 37
        // after integer division, and maxLevel 8 gives 100.
        findViewById(R.id.levelsButton).setOnClickListener(v -> showLevelDialog(maxLevel * 100 / 8));
        findViewById(R.id.videoButton).setOnClickListener(v -> {
            VideoFragment clip = new VideoFragment();
            // The clip's address is the game's folder and the level's number.
            clip.level = "factorization";
            clip.questionNumber = level;
            clip.show(getSupportFragmentManager(), "videoFrag");
        });
        findViewById(R.id.tipsButton).setOnClickListener(v -> {
            Dialog tips = GameLook.messageDialog(this, R.string.fingers, R.string.do_this, R.string.got_it, R.string.understood);
            // Each tip button's listener receives that button's own string id together with the
            // tips dialog.
            tips.findViewById(R.id.dialogButton1).setOnClickListener(new FabClickListener(this, R.string.got_it, tips));
            tips.findViewById(R.id.dialogButton2).setOnClickListener(new FabClickListener(this, R.string.understood, tips));
            tips.show();
        });
        findViewById(R.id.moreButton).setOnClickListener(new app.ui.ButtonClickListener(1, this));
        findViewById(R.id.settingsButton).setOnClickListener(v -> new SettingsFragment().show(getSupportFragmentManager(), "settings"));
        // showRewardVideo calls fullScreenAd without a null check, so both ad objects are created
        // here, before any level can end.
        VideoAd.start(this, new FactorizationCallback());
        loadFullScreenAd();
        loadInterstitialAd();
        // The progress loads on the main thread once the screen is up (DelayedTaskRunnable 0).
        new Timer().schedule(new FactorizationTickTask(this), 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lookup blocks, so it runs off the main thread.
        new Thread(new ConnectivityTask(0, this), "connectivity").start();
    }

    // The next box in turn reveals its line and grows by largeScale; any other box costs a point
    // and grows by smallScale. Each returns to size on its own timer task, or when a quicker tap
    // takes its place in the field.
    public void tapBox(int box, View view) {
        // Taps are ignored while paused and once every box is open. revealed therefore never goes
        // past boxes.length, and a finished level cannot end a second time before its board is
        // reset.
        if (paused || revealed == boxes.length) return;
        // The click plays before the branch, so in-turn taps and misses both sound.
        soundPool.play(clickSound, 1.0F, 1.0F, 1, 0, 1.0F);
        // Example: with revealed at 2, a tap on box 2 opens it and moves revealed to 3, while a
        // tap on box 4 at that point is a miss and leaves revealed at 2.
        if (box == revealed) {
            reveals[box].onClick(view);
            revealed++;
            // The earlier grown box goes back to scale 1 first, so only one in-turn box stays
            // enlarged.
            if (tappedView != null) GameLook.grow(tappedView, 1);
            tappedView = view;
            GameLook.grow(view, largeScale);
            // 400 ms later TapScaleResetTask brings the work back to the UI thread.
            new Timer().schedule(new TapScaleResetTask(this), 400);
        } else {
            // A miss only lowers the points in endLevel; the tapped box's text is left unchanged.
            misses++;
            if (pressedView != null) GameLook.grow(pressedView, 1);
            pressedView = view;
            GameLook.grow(view, smallScale);
            new Timer().schedule(new PressScaleResetTask(this), 400);
        }
        // The check comes after the branch, so the sixth in-turn tap ends the level at once.
        if (revealed == boxes.length) endLevel();
    }

    // A level scores a point a box less a point a miss; a level without a miss earns a clap.
    public void endLevel() {
        // Example: 2 misses give 6 - 2 = 4 points, while 7 or more misses floor at 0 instead of
        // going negative.
        int points = Math.max(0, boxes.length - misses);
        score += points;
        if (misses == 0) clapCount++;
        updateScoreViews();
        // Progress is saved before the dialog opens, so it is already stored if the screen closes
        // while the dialog is up.
        saveProgress();
        // Pausing first blocks tapBox while the dialog and the timers run.
        setPaused(true);
        // Example: 4 points give 4 * 100 / 6 = 66 after integer division, and a level with no
        // misses gives 100.
        showLevelDialog(points * 100 / boxes.length);
        // showLevelDialog must run first. It rebinds revealedView and revealedLabel to the new
        // dialog's views, which these lines then hide.
        revealedView.setVisibility(View.INVISIBLE);
        revealedLabel.setVisibility(View.INVISIBLE);
        // Both timers start only after the level dialog and its hidden views are in place.
        new RevealTimer(this).start();
        new VideoPromptTimer(this).start();
    }

    public void showLevelDialog(int percent) {
        levelDialog = GameLook.dialog(this, R.layout.dialog_factorization_level);
        // With cancelling off, Back and taps outside the dialog do not close it; only its own
        // buttons do.
        levelDialog.setCancelable(false);
        progressText = levelDialog.findViewById(R.id.levelProgressText);
        progressBar = levelDialog.findViewById(R.id.levelProgressBar);
        // These fields are rebound for every new dialog, so they always refer to the dialog that
        // is currently open.
        revealedView = levelDialog.findViewById(R.id.levelButtons);
        revealedLabel = levelDialog.findViewById(R.id.levelClose);
        // Each button gets a listener kind, a mode number and this activity. levelPlay and
        // levelClose share FactorizationStartListener, with modes 0 and 1.
        levelDialog.findViewById(R.id.levelNext).setOnClickListener(new NextLevelClickListener(this, 0));
        levelDialog.findViewById(R.id.levelPlayNext).setOnClickListener(new FactorButtonClickListener(this, 0));
        levelDialog.findViewById(R.id.levelPlay).setOnClickListener(new FactorizationStartListener(this, 0));
        revealedLabel.setOnClickListener(new FactorizationStartListener(this, 1));
        levelDialog.findViewById(R.id.levelCross).setOnClickListener(new FactorizationDismissListener(this, 0));
        // The animator counts from 0 to percent over three seconds, for example 0 to 66 after a
        // four-point level, and replaces any earlier animator in timerAnimator.
        timerAnimator = ValueAnimator.ofInt(0, percent);
        timerAnimator.setDuration(3000);
        timerAnimator.addUpdateListener(new ProgressUpdateListener(this, 0));
        timerAnimator.start();
        levelDialog.show();
    }

    /**
     * Only unpauses; setPaused decides whether the board changes.
     */
    public void continueGame() {
        setPaused(false);
    }

    /**
     * Each call replaces the earlier ad object. Both ads report to an InterstitialAdCallback on
     * this activity.
     */
    public void loadFullScreenAd() {
        fullScreenAd = new VideoAd();
        fullScreenAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
    }

    public void loadInterstitialAd() {
        interstitialAd = new VideoAd();
        interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
    }

    public void refreshBoard(boolean reset) {
        showLevel();
        if (reset) resetInputs();
    }

    /**
     * Every box goes back to the tap prompt and both counters return to 0, so the next in-turn tap
     * must again be box 0.
     */
    public void resetInputs() {
        for (TextView box : boxes) box.setText(R.string.factor_tap);
        revealed = 0;
        misses = 0;
    }

    /**
     * With nothing saved yet, the defaults give level 1, max level 1, and score, claps and coins
     * 0. refreshBoard(true) then makes the board match the restored level.
     */
    public void restoreProgress() {
        level = stored("keyQuestion", "1");
        maxLevel = stored("keyMaxLevel", "1");
        score = stored("keyScore", "0");
        clapCount = stored("keyClapCount", "0");
        coins = stored("keyCoins", "0");
        refreshBoard(true);
    }

    /**
     * Reads a saved string and parses it. A saved value that is not a whole number makes
     * Integer.parseInt throw NumberFormatException.
     */
    int stored(String key, String empty) {
        return Integer.parseInt(Objects.requireNonNull(questionPrefs.getString(key, empty)));
    }

    // The reward after the premium offer plays the level that the user chose.
    public void resumeGame() {
        startGame();
    }

    public void saveCompletion() {
        // Stores keyFactor2 as "1" in fileFactor.
        factorPrefs.edit().putString("keyFactor2", "1").apply();
    }

    // keyCoins is written too: DelayedTaskRunnable parses it right after this.
    public void saveProgress() {
        // All five values are written as strings in a single apply on every save. apply updates
        // the in-memory values at once and writes them to disk in the background.
        questionPrefs.edit().putString("keyQuestion", String.valueOf(level)).putString("keyMaxLevel", String.valueOf(maxLevel))
                .putString("keyScore", String.valueOf(score)).putString("keyClapCount", String.valueOf(clapCount))
                .putString("keyCoins", String.valueOf(coins)).apply();
    }

    // While paused, taps on the boxes do nothing. A finished level gives way to the saved level's
    // board once play resumes with the level dialog closed (after "Next level", its okay).
    public void setPaused(boolean paused) {
        // The flag is set before the check, so a refreshed board is already unpaused.
        this.paused = paused;
        // Example: after endLevel, revealed is 6 of 6, so once the level dialog is closed,
        // unpausing resets the board. With revealed at 3, or with the dialog still showing, the
        // board is kept.
        if (!paused && revealed == boxes.length && !levelDialog.isShowing()) {
            refreshBoard(true);
            updateLevelViews();
        }
    }

    // The info dialog's buttons: the given action, coins only, rate, no thanks and the given close.
    public void showInfoDialog(int title, int info, int button) {
        // The infoButtons group needs the title at child 0 and five buttons at children 1 to 5;
        // with fewer children getChildAt returns null.
        Dialog infoDialog = GameLook.dialog(this, R.layout.dialog_factorization_info);
        ViewGroup views = infoDialog.findViewById(R.id.infoButtons);
        ((TextView) views.getChildAt(0)).setText(title);
        int[] actions = {info, R.string.coins_only, R.string.rate_app, R.string.no_thanks, button};
        for (int i = 0; i < actions.length; i++) {
            // Child i + 1 shows actions[i], and ActionClickListener receives that same id along
            // with the dialog.
            TextView view = (TextView) views.getChildAt(i + 1);
            view.setText(actions[i]);
            view.setOnClickListener(new ActionClickListener(this, actions[i], infoDialog));
        }
        infoDialog.show();
    }

    public void showLevel() {
        // Only the first five entries, the equation and its set-up, are shown. Because level is
        // 1-based, a level outside 1 to 8 throws ArrayIndexOutOfBoundsException.
        equationText.setText(TextUtils.join("\n", Arrays.copyOf(LEVELS[level - 1], 5)));
    }

    // The premium offer's yes opens the rewarded ad, and its close only closes. Any other message
    // has one button, which closes it as no_thanks does: the intro shows the first time.
    public void showMessageDialog(int title, int message, int button) {
        boolean offer = button == R.string.yes;
        dialog = GameLook.messageDialog(this, title, message, button, offer ? R.string.close : 0);
        // Button 1's listener receives watch_video_unlock for the premium offer and no_thanks for
        // any other message.
        dialog.findViewById(R.id.dialogButton1).setOnClickListener(new ActionClickListener(this, offer ? R.string.watch_video_unlock : R.string.no_thanks, dialog));
        dialog.findViewById(R.id.dialogButton2).setOnClickListener(new app.ui.ActionClickListener(1, this));
        dialog.show();
    }

    // The promo dialog (app.ui.ButtonClickListener 1).
    public void showDialog(int title, int message, int button) {
        promoDialog = GameLook.messageDialog(this, title, message, button, 0);
        // Only dialogButton1 gets a listener here.
        promoDialog.findViewById(R.id.dialogButton1).setOnClickListener(new ButtonClickListener(this, 1));
        promoDialog.show();
    }

    public void showRewardVideo() {
        // The reward from this ad goes to a RewardListener on this activity, not to the empty
        // onUserEarnedReward below.
        fullScreenAd.show(this, new RewardListener(this));
    }

    /**
     * Order matters: the board is reset while still paused, then the dialog goes, then
     * setPaused(false) runs. Since revealed is already 0 by then, setPaused does not reset the
     * board a second time.
     */
    public void startGame() {
        refreshBoard(true);
        updateLevelViews();
        levelDialog.dismiss();
        setPaused(false);
    }

    // The coins button works once the progress has loaded.
    public void updateButtons() {
        coinsButton.setEnabled(true);
    }

    public void updateCoins() {
        coinsButton.setText(getString(R.string.factor_coins, coins));
        // Saving here rewrites all five progress keys, not just the coins.
        saveProgress();
    }

    public void updateLevelViews() {
        levelText.setText(getString(R.string.factor_level, level, maxLevel));
    }

    public void updateScoreViews() {
        scoreText.setText(getString(R.string.factor_score, score, clapCount));
    }

    // The interstitial hands its reward here; an interstitial earns nothing.
    public void onUserEarnedReward(RewardItem reward) {
    }

    /**
     * Fires once, 100 ms after onCreate, on the Timer's background thread. It posts
     * DelayedTaskRunnable 0 to the UI thread because views may only be touched there.
     */
    public static final class FactorizationTickTask extends TimerTask {
        public final FactorizationActivity activity;

        public FactorizationTickTask(FactorizationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.runOnUiThread(new DelayedTaskRunnable(this, 0));
        }
    }

    /**
     * Scheduled 400 ms after a miss, on a new Timer with its own thread; ResultDialogRunnable 0
     * then runs with this task on the UI thread.
     */
    public static final class PressScaleResetTask extends TimerTask {
        public final FactorizationActivity outer;

        public PressScaleResetTask(FactorizationActivity outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            outer.runOnUiThread(new ResultDialogRunnable(0, this));
        }
    }

    /**
     * Scheduled 400 ms after an in-turn tap. ResultRunnable 0 runs with this task on the UI thread
     * and reaches the activity through outer.
     */
    public static final class TapScaleResetTask extends TimerTask {
        public final FactorizationActivity outer;

        public TapScaleResetTask(FactorizationActivity outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            outer.runOnUiThread(new ResultRunnable(this, 0));
        }
    }

}
