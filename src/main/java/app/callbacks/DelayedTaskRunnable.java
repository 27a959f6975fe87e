/*
 * Runs deferred work for a timer task, chosen by action code. Action 0 either restores a
 * factorization game from preferences or resets it. It then refreshes the level, score and button
 * views, writes the clap count and progress back, sets the zoom scales, and for non-premium
 * players loads the coin count. Any other action returns the formula activity's animated view to
 * normal scale. The task must be the tick-task type that matches the action, or the cast throws.
 */
package app.callbacks;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;

import java.util.Objects;
import java.util.TimerTask;

public final class DelayedTaskRunnable implements Runnable {
    public final TimerTask task;
    public final int action;

    public DelayedTaskRunnable(TimerTask timerTask, int n) {
        this.action = n;
        this.task = timerTask;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                FactorizationActivity factorizationActivity = ((FactorizationActivity.FactorizationTickTask) task).activity;
                // An empty saved question means no game is in progress, so the game resets to
                // level 1 with zero score and claps, redraws, and shows the intro dialog.
                if (factorizationActivity.questionPrefs.getString("keyQuestion", "").equals("")) {
                    factorizationActivity.level = 1;
                    factorizationActivity.maxLevel = 1;
                    factorizationActivity.score = 0;
                    factorizationActivity.clapCount = 0;
                    factorizationActivity.refreshBoard(true);
                    factorizationActivity.showMessageDialog(R.string.fingers, R.string.do_this, R.string.no);
                } else {
                    factorizationActivity.restoreProgress();
                }
                factorizationActivity.updateLevelViews();
                factorizationActivity.updateScoreViews();
                factorizationActivity.clapPrefs.edit().putString("keyClapCount", String.valueOf(factorizationActivity.clapCount)).commit();
                factorizationActivity.updateButtons();
                // Progress is saved on both paths, whether it was just restored or freshly reset.
                factorizationActivity.saveProgress();
                if (factorizationActivity.magnifyPrefs.getString("keyMagnify", "").equals("")) {
                    factorizationActivity.largeScale = 1.5f;
                    factorizationActivity.smallScale = 1.25f;
                } else {
                    String magnify = factorizationActivity.magnifyPrefs.getString("keyMagnify", "");
                    Objects.requireNonNull(magnify);
                    // Example: a stored magnify of 40 gives largeScale 40/100 + 1.5 = 1.9 and
                    // smallScale 40/500 + 1.25 = 1.33. A stored 0 gives the same 1.5 and 1.25 as
                    // an empty value.
                    float value = Integer.parseInt(magnify);
                    factorizationActivity.largeScale = value / 100.0f + 1.5f;
                    factorizationActivity.smallScale = value / 500.0f + 1.25f;
                }
                if (factorizationActivity.premiumPrefs.getString("keyPremium", "").equals("")) {
                    String coinsText = factorizationActivity.coinPrefs.getString("keyCoins", "");
                    Objects.requireNonNull(coinsText);
                    // An empty or non-numeric "keyCoins" makes parseInt throw
                    // NumberFormatException on this path.
                    factorizationActivity.coins = Integer.parseInt(coinsText);
                    factorizationActivity.updateCoins();
                }
                return;
            }
            default: {
                FormulaActivity formulaActivity = ((FormulaActivity.FormulaTickTask) task).activity;
                // Scale 1.0 on both axes undoes any enlargement of the animated view.
                formulaActivity.animatedView.setScaleX(1.0f);
                formulaActivity.animatedView.setScaleY(1.0f);
            }
        }
    }
}
