/*
 * Runs one of two jobs chosen by kind. Kinds 0, 2 and any value above 2 resolve a host name and
 * write internetStatus on a FactorizationActivity, a FormulaActivity or a QuizMain. Kind 1 only
 * returns a FactorizationActivity's pulseView to full scale. The lookup blocks until DNS answers,
 * so run() belongs off the UI thread. target is cast per kind, so it must match the activity that
 * kind expects.
 */
package app.callbacks;

import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;
import com.gcsemath.vectors.quiz.QuizMain;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class ConnectivityTask implements Runnable {

    public final int kind;
    public final Object target;

    public ConnectivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {

                FactorizationActivity activity = (FactorizationActivity) target;
                try {
                    // A successful lookup leads to internetStatus 1. An UnknownHostException sets
                    // 0 and prints its stack trace.
                    InetAddress ipAddr = InetAddress.getByName("www.google.com");
                    if (!ipAddr.equals("")) {
                        activity.internetStatus = 1;
                    } else {
                        activity.internetStatus = 0;
                    }
                } catch (UnknownHostException e) {
                    activity.internetStatus = 0;
                    e.printStackTrace();
                }

            }
            case 1 -> {

                FactorizationActivity activity = (FactorizationActivity) target;
                // Sets both axes back to 1.0, the view's normal size, and does no network work.
                activity.pulseView.setScaleX(1.0F);
                activity.pulseView.setScaleY(1.0F);

            }
            case 2 -> {

                // Same lookup and status rule as kind 0, but written to the FormulaActivity.
                FormulaActivity activity = (FormulaActivity) target;
                //internetStatus = 0, if there is no internet
                //internetStatus = 1, if there is internet
                try {
                    InetAddress ipAddr = InetAddress.getByName("www.google.com");
                    if (!ipAddr.equals("")) {
                        activity.internetStatus = 1;
                    } else {
                        activity.internetStatus = 0;
                    }
                } catch (UnknownHostException e) {
                    activity.internetStatus = 0;
                    e.printStackTrace();
                }

            }
            default -> {

                // Reached for kind 3 and any higher value. Uses the same lookup as the other
                // branches and sets QuizMain's own status.
                QuizMain main = (QuizMain) target;
                //internetStatus = 0, if there is no internet
                //internetStatus = 1, if there is internet
                try {
                    InetAddress ipAddr = InetAddress.getByName("www.google.com");
                    if (!ipAddr.equals("")) {
                        main.internetStatus = 1;
                    } else {
                        main.internetStatus = 0;
                    }
                } catch (UnknownHostException e) {
                    main.internetStatus = 0;
                    e.printStackTrace();
                }
            }
        }
    }
}
