// Stand-in for a holder the app reads before a binder call. Not final, so the read loads this
// class.
package service;

public class QuizRunnable {
    public static int initToken = 1;
}
