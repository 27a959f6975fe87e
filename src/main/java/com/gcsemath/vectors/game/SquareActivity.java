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

public class SquareActivity extends g_2 implements ui.GameHost, RewardEarnedListener {
    public static int initStatus;
    public int level, maxScore, score, coins, clapCount, unlockedLevel, currentScore, currentErrors, currentStage, coinReward, nextLevelReward, startReward, hintMode, skipMode, clickSound, resultSound;
    public SharedPreferences clapPrefs, firstFabPrefs, secondFabPrefs, interstitialPrefs, introPrefs, premiumPrefs, squarePrefs;
    public TextView activityText, cancelText, cell7Text, cell9Text, cell10Text, countdownText, infoText, itemText5, itemText6, maxScoreText, progressText, retryButton, scoreButton, scoreText, hintButton, skipButton, rewardButton;
    public ProgressBar progressBar, resultProgressBar;
    public SoundPool soundPool;
    public ValueAnimator hintAnimator;
    public Dialog dialog, levelDialog, noticeDialog, promoDialog, resultDialog;
    public AlertDialog.Builder resultDialogBuilder;
    public VideoAd fullScreenAd, videoAd;
    public String[] level1Items, level1Texts, level1Values;
    public String[] level2Items, level2Texts, level2Values;
    public String[] level3Items, level3Texts, level3Values;
    public String[] level4Items, level4Texts, level4Values;
    public String[] level5Items, level5Texts, level5Values;
    public String[] level6Items, level6Texts, level6Values;
    public String[] level7Items, level7Texts, level7Values;
    public String[] level8Items, level8Texts, level8Values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void applyHint() {
    }

    public void loadVideoAd() {
    }

    public void openReview() {
    }

    public void refreshBoard(boolean reset) {
    }

    public void resumeAfterAd() {
    }

    public void saveProgress() {
    }

    public void setPaused(boolean paused) {
    }

    public void showChoiceDialog(int title, int message, int button) {
    }

    public void showCompletion() {
    }

    public void showMessageDialog(int title, int message, int button) {
    }

    public void showDialog(int title, int message, int button) {
    }

    public void startGame() {
    }

    public void startLevel() {
    }

    public void updateCoins() {
    }

    public void onRewardEarned(ud reward) {
    }

    public static final class ResultTask extends TimerTask {
        public final SquareActivity outer;

        public ResultTask(SquareActivity outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
        }
    }

}
