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

public class FormulaActivity extends g_2 implements ui.GameHost, widget.Refreshable, RewardEarnedListener {
    public static int initStatus;
    public int level, formulaNumber, maxLevel, unlockedLevel, score, maxScore, clapCount, internetStatus, clickSound, resultSound;
    public int adFreeFlag, hintMode, skipMode, resetMode, pendingAction, pendingStep;
    public SharedPreferences clapPrefs, fabPrefs, fab2Prefs, formulaPrefs, interstitialPrefs, introPrefs, premiumPrefs;
    public TextView activityText, cancelButton, countdownText, delayedLabel, line5Text, line6Text, line7Text, line8Text, line9Text, maxScoreText, progressText, retryButton, scoreButton, scoreText;
    public View animatedView, delayedView;
    public ProgressBar progressBar, resultProgressBar;
    public SoundPool soundPool;
    public ValueAnimator countdownAnimator;
    public Dialog levelDialog, promoDialog, infoDialog, resultDialog;
    public AlertDialog.Builder resultDialogBuilder;
    public VideoAd currentAd, interstitialAd;
    public String[] formula1Lines;
    public String[] formula2Lines;
    public String[] formula3Lines;
    public String[] formula4Lines;
    public String[] formula5Lines;
    public String[] formula6Lines;
    public String[] formula7Lines;
    public String[] formula8Lines;
    public String[] formula9Lines;
    public String[] formula10Lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void continueAfterAd() {
    }

    public void continueGame() {
    }

    public void continueWithoutAd() {
    }

    public void purchasePremium() {
    }

    public void refresh() {
    }

    public void refreshBoard(boolean reset) {
    }

    public void saveCompletion() {
    }

    public void saveProgress() {
    }

    public void setPaused(boolean paused) {
    }

    public void showChoiceDialog(int title, int message, int button) {
    }

    public void showDialog(int title, int message, int button) {
    }

    public void showCompletion() {
    }

    public void showRewardedAd() {
    }

    public void updateButtons() {
    }

    public void updateLevelViews() {
    }

    public void updateQuestion() {
    }

    public void onRewardEarned(ud reward) {
    }

    public static final class FormulaTickTask extends TimerTask {
        public final FormulaActivity activity;

        public FormulaTickTask(FormulaActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
        }
    }

    public static final class ResultTask extends TimerTask {
        public final FormulaActivity outer;

        public ResultTask(FormulaActivity outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
        }
    }

}
