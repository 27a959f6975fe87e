/*
 * Kind 0 finishes a FactorizationActivity level: it unpauses, plays the click sound, moves to the
 * next level up to 8, refreshes the level views and closes levelDialog. Any other kind fills a
 * SquareActivity's cell9Text from index 9 of the current level's array. host is cast per kind.
 */
package app.callbacks;

import android.view.View;

import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.SquareActivity;

import base.GameHost;

public final class FactorButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final GameHost host;

    public FactorButtonClickListener(GameHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0 -> {

                FactorizationActivity activity = (FactorizationActivity) host;

                // Unpausing and the sound come first, on every path of this branch.
                activity.setPaused(false);
                activity.soundPool.play(activity.clickSound, 1, 1, 1, 0, 1);


                // maxLevel 8 means all levels are unlocked. Completion is saved only while
                // keyFactor2 reads empty, and level still steps forward up to 8, with no progress
                // saved. For example, level 5 becomes 6.
                if (activity.maxLevel == 8) {
                    if (activity.factorPrefs.getString("keyFactor2", "").equals("")) {
                        activity.saveCompletion();
                    }
                    if (activity.level < 8)
                        activity.level++;
                } else if (activity.level < 8) {
                    // Below full unlock, maxLevel takes the new level's value and is saved. For
                    // example, level 3 becomes 4 and maxLevel becomes 4.
                    activity.level++;
                    activity.maxLevel = activity.level;
                    activity.saveProgress();
                }
                // These three calls run on every path, including level 8, where level stays the
                // same and the current level is shown again.
                activity.showLevel();
                activity.updateLevelViews();
                activity.resetInputs();


                // levelDialog closes only after the new level's views are in place.
                activity.levelDialog.dismiss();

            }
            default -> {

                SquareActivity activity = (SquareActivity) host;

                // Levels outside 1 to 8 leave the text unchanged. Each array needs at least 10
                // entries.
                if (activity.level == 1) {
                    activity.cell9Text.setText(activity.level1Values[9]);

                }
                if (activity.level == 2) {
                    activity.cell9Text.setText(activity.level2Values[9]);

                }
                if (activity.level == 3) {
                    activity.cell9Text.setText(activity.level3Values[9]);

                }
                if (activity.level == 4) {
                    activity.cell9Text.setText(activity.level4Values[9]);

                }
                if (activity.level == 5) {
                    activity.cell9Text.setText(activity.level5Values[9]);
                }
                if (activity.level == 6) {
                    activity.cell9Text.setText(activity.level6Values[9]);
                }
                if (activity.level == 7) {
                    activity.cell9Text.setText(activity.level7Values[9]);
                }
                if (activity.level == 8) {
                    activity.cell9Text.setText(activity.level8Values[9]);
                }

            }
        }


    }
}
