/*
 * Binds the swipe detector to a quiz activity; the base class's fling handler calls swipeLeft and
 * swipeRight through the activity field, and context feeds the GestureDetector.
 */
package app.quiz.ui;

import com.gcsemath.vectors.quiz.QuizMain;

public final class QuizSwipeListener extends SwipeListener {

    public final QuizMain activity;

    public QuizSwipeListener(QuizMain activity, QuizMain context) {
        super(context);
        this.activity = activity;
    }
}
