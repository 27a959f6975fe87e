/*
 * Shows a level-specific text on click by picking entry 8 of the current level's text array.
 */
package app.callbacks;

import android.view.View;

import com.gcsemath.vectors.game.SquareActivity;

public final class LevelTextListener implements View.OnClickListener {
	public final SquareActivity activity;
	
	public LevelTextListener(final SquareActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(final View view) {
		// Levels 1 to 8 each map to their own array, which needs at least nine entries, and any
		// other level leaves infoText unchanged; for example, level 3 shows level3Texts[8].
		if (activity.level == 1) activity.infoText.setText(activity.level1Texts[8]);
		if (activity.level == 2) activity.infoText.setText(activity.level2Texts[8]);
		if (activity.level == 3) activity.infoText.setText(activity.level3Texts[8]);
		if (activity.level == 4) activity.infoText.setText(activity.level4Texts[8]);
		if (activity.level == 5) activity.infoText.setText(activity.level5Texts[8]);
		if (activity.level == 6) activity.infoText.setText(activity.level6Texts[8]);
		if (activity.level == 7) activity.infoText.setText(activity.level7Texts[8]);
		if (activity.level == 8) activity.infoText.setText(activity.level8Texts[8]);
	}
}
