/*
 * Square game click handler for two dialogs. Mode 0 silently closes the notice dialog. Any other
 * mode plays the click sound, opens the store page when keySquare2 is non-empty, and closes the
 * promo dialog whether or not the page opened.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gcsemath.vectors.game.SquareActivity;

public final class StoreLinkListener implements View.OnClickListener {
	public final int mode;
	public final SquareActivity activity;
	
	public StoreLinkListener(final SquareActivity context, final int mode) {
		this.mode = mode;
		activity = context;
	}
	
	@Override
	public void onClick(final View view) {
		switch (mode) {
			case 0: {
				activity.noticeDialog.dismiss();
				break;
			}
			default: {
				activity.soundPool.play(activity.clickSound, 1f, 1f, 1, 0, 1f);
				if (!activity.squarePrefs.getString("keySquare2", "").equals(""))
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.meles.mathgame")));
				activity.promoDialog.dismiss();
				break;
			}
		}
	}
}
