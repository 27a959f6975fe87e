/*
 * Handles dismiss-style dialog buttons: mode 0 casts the host to the square game screen, and any
 * other mode casts it to the quiz screen. After the click sound, a matching button either records
 * a one-time flag in preferences or resumes the quiz, and the dialog is closed on every path.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.SquareActivity;
import com.gcsemath.vectors.quiz.QuizMain;

public final class DialogDismissListener implements View.OnClickListener {
	public final int mode;
	public final androidx.appcompat.app.AppCompatActivity host;
	// Compared against string resource ids.
	public final int buttonId;
	public final Dialog dialog;
	
	public DialogDismissListener(final androidx.appcompat.app.AppCompatActivity host, final int id, final Dialog dialog, final int mode) {
		this.mode = mode;
		this.host = host;
		buttonId = id;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final View v) {
		switch (mode) {
			case 0: {
				final SquareActivity activity = (SquareActivity) host;
				activity.soundPool.play(activity.clickSound, 1f, 1f, 1, 0, 1f);
				// Storing "1" marks the first tip as seen; keyFab2 below does the same for the
				// second.
				if (buttonId == R.string.got_it) {
					activity.firstFabPrefs.edit().putString("keyFab1", "1").apply();
				}
				if (buttonId == R.string.understood) {
					activity.secondFabPrefs.edit().putString("keyFab2", "1").apply();
				}
				dialog.dismiss();
				break;
			}
			default: {
				final QuizMain main = (QuizMain) host;
				main.soundPool.play(main.clickSound, 1f, 1f, 1, 0, 1f);
				if (buttonId == R.string.quiz_continue) {
					main.adChoice = 0;
					if (main.timedMode) main.resumeTimedMode();
					else main.resumeUntimedMode();
				}
				// got_it sets a different flag per mode: the tip flags above for the game, and the
				// hint flag here for the quiz.
				if (buttonId == R.string.got_it) {
					main.hintPrefs.edit().putString("keyHint", "1").apply();
				}
				dialog.dismiss();
				break;
			}
		}
	}
}
