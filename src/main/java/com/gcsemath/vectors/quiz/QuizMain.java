package com.gcsemath.vectors.quiz;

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

public class QuizMain extends g_2 implements ui.GameHost, app.ui.VideoDialogFragment.VideoDialogListener {
    public int adChoice, clickSound, clickSoundId, passSoundId, coins, connectionState, internetStatus, continuePressed, correctCount, wrongCount, jumped, level, quizLevel, questionNumber, resultShown, tapCount;
    public boolean lastQuestion, timedMode;
    public String quizTopic;
    public SharedPreferences hintPrefs, resultsPrefs, q1Prefs, q2Prefs, q3Prefs, q4Prefs, q5Prefs, q6Prefs, q7Prefs, q8Prefs, q9Prefs, q10Prefs;
    public android.view.ViewGroup answerLayout, optionLayout, firstPanel, secondPanel;
    public View resultView, questionButton1, questionButton2, questionButton3, questionButton4, questionButton5, questionButton6, questionButton7, questionButton8, questionButton9, questionButton10;
    public TextView dialogMessage, dialogTitle, progressText;
    public ProgressBar progressBar;
    public SoundPool soundPool;
    public Dialog pauseDialog, quizDialog, resultDialog;
    public android.os.CountDownTimer questionTimer, timer;
    public app.quiz.ui.QuestionSource questionSource;
    public VideoAd currentAd, interstitialAd, nextAd, rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void finishQuiz() {
    }

    public void handleAdClosed() {
    }

    public void loadNextAd() {
    }

    public void loadQuestion() {
    }

    public void loadRewardedAd() {
    }

    public void nextQuestion() {
    }

    public void resetAnswers() {
    }

    public void resetTimer() {
    }

    public void resumeTimedMode() {
    }

    public void resumeUntimedMode() {
    }

    public void saveProgress() {
    }

    public void setButtonsEnabled(boolean enabled) {
    }

    public void setPaused(boolean paused) {
    }

    public void setQuestionActive(boolean active) {
    }

    public void setupDialog(int title, int message, int button1, int button2) {
    }

    public void showMessageDialog(int title, int message, int button1, int button2) {
    }

    public void showDialog(int title, int message, int button1, int button2) {
    }

    public void showQuestion() {
    }

    public void startTimer() {
    }

    public void swipeLeft() {
    }

    public void swipeRight() {
    }

    public void updateCoins() {
    }

    public void updateOptions() {
    }

    public void updateProgress() {
    }

    public void updateScore() {
    }

    public void resetLayout(android.view.ViewGroup layout) {
    }

    public void resetPanel(android.view.ViewGroup panel) {
    }

    public void onResult(Integer questionNumber, String level) {
    }

}
