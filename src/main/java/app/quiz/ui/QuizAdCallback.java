package app.quiz.ui;

import androidx.activity.result.c_2;

import com.gcsemath.vectors.quiz.QuizMain;

public final class QuizAdCallback extends c_2 {
    public final QuizMain activity;

    public QuizAdCallback(QuizMain quizMain) {
        this.activity = quizMain;
    }

    // Drops the finished ad and loads another when none is waiting.
    @Override
    public void l() {
        activity.currentAd = null;
        activity.handleAdClosed();
        if (activity.nextAd == null) {
            activity.loadNextAd();
        }
    }

    @Override
    public void o() {
        // Clears the current ad without loading a replacement.
        activity.currentAd = null;
    }

    @Override
    public void q() {
        // Cancels the activity timer; nothing in this class restarts it.
        activity.timer.cancel();
    }
}
