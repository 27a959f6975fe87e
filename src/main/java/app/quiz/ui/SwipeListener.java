/*
 * Turns touches on a view into left and right swipe calls on the quiz activity: onTouch passes
 * each event to a GestureDetector, whose listener measures a fling and picks a direction. Only
 * flings that are mostly horizontal and pass both a distance and a speed threshold trigger a call.
 */
package app.quiz.ui;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.gcsemath.vectors.quiz.QuizMain;

public class SwipeListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeListener(QuizMain activity) {
        this.gestureDetector = new GestureDetector(activity, new GestureListener());
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the down event; without it the detector would not go on to
            // report the fling.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Only horizontal swipes are handled; they assume the quiz subclass.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both thresholds are 100, in pixels for distance and pixels per second for
                    // speed; e.g. diffX 150, diffY 40, velocityX 500 calls swipeRight, while diffX
                    // -80 does nothing.
                    if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                        if (diffX > 0) {
                            ((QuizSwipeListener) SwipeListener.this).activity.swipeRight();
                        } else {
                            ((QuizSwipeListener) SwipeListener.this).activity.swipeLeft();
                        }
                    }
                }
            } catch (Exception exception) {
                // A failed cast, when this listener is not a QuizSwipeListener, or an error thrown
                // by the activity is printed and swallowed.
                exception.printStackTrace();
            }
            // The fling is always reported as unhandled.
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returns the detector's result, so onDown's true keeps the view receiving the rest of the
        // gesture.
        return gestureDetector.onTouchEvent(event);
    }
}
