package com.gcsemath.vectors.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.util.TimerTask;
import ads.VideoAd;
import com.google.android.gms.internal.ads.ud;
import e.g_2;
import rewards.RewardEarnedListener;

public class FactorizationActivity extends g_2 implements ui.GameHost, RewardEarnedListener {
    public static int initStatus;
    public static int sessionCount;
    public int level, questionNumber, maxLevel, unlockedLevel, score, coins, clapCount, rewardStage;
    public int nextLevelReward, startReward, dialogOnReward, resumeOnReward, coinsOnReward, internetStatus, clickSound;
    public float largeScale, smallScale;
    public SharedPreferences clapPrefs, coinPrefs, fab1Prefs, fab2Prefs, factor2Prefs, factorPrefs, interstitialPrefs, introPrefs, magnifyPrefs, premiumPrefs, questionPrefs;
    public TextView cell10Text, itemText7, itemText8, itemText9, line5Text, line6Text, progressText, revealedLabel, videoCancelText, videoCountdownText, coinsButton;
    public View pressedView, tappedView, pulseView, revealedView;
    public ProgressBar progressBar;
    public SoundPool soundPool;
    public ValueAnimator timerAnimator;
    public Dialog dialog, levelDialog, promoDialog;
    public VideoAd fullScreenAd, interstitialAd;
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
    }

    public void continueGame() {
    }

    public void loadFullScreenAd() {
    }

    public void loadInterstitialAd() {
    }

    public void refreshBoard(boolean reset) {
    }

    public void resetInputs() {
    }

    public void restoreProgress() {
    }

    public void resumeGame() {
    }

    public void saveCompletion() {
    }

    public void saveProgress() {
    }

    public void setPaused(boolean paused) {
    }

    public void showInfoDialog(int title, int info, int button) {
    }

    public void showLevel() {
    }

    public void showMessageDialog(int title, int message, int button) {
    }

    public void showDialog(int title, int message, int button) {
    }

    public void showRewardVideo() {
    }

    public void startGame() {
    }

    public void updateButtons() {
    }

    public void updateCoins() {
    }

    public void updateLevelViews() {
    }

    public void updateScoreViews() {
    }

    public void onRewardEarned(ud reward) {
    }

    public static final class FactorizationTickTask extends TimerTask {
        public final FactorizationActivity activity;

        public FactorizationTickTask(FactorizationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
        }
    }

    public static final class PressScaleResetTask extends TimerTask {
        public final FactorizationActivity outer;

        public PressScaleResetTask(FactorizationActivity outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
        }
    }

    public static final class TapScaleResetTask extends TimerTask {
        public final FactorizationActivity outer;

        public TapScaleResetTask(FactorizationActivity outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
        }
    }

}
