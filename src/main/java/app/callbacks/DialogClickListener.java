/*
 * Routes a dialog button click to game or quiz actions. Mode 0 treats the host as the square game
 * screen, and any other value treats it as the quiz screen; the cast fails if the host is the
 * other type. Within a mode, buttonId is tested against each known string id in turn, and since it
 * holds one value, at most one branch acts. Every path plays the click sound first and dismisses
 * the dialog last, so a button's action runs while the dialog is still open.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.quiz.ui.CoinRewardListener;
import app.quiz.ui.QuestionTextTimer;
import app.quiz.ui.QuizAdCallback;
import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.SquareActivity;
import com.gcsemath.vectors.quiz.QuizMain;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
	public final int mode;
	public final androidx.appcompat.app.AppCompatActivity host;
	// Compared against string resource ids.
	public final int buttonId;
	public final Dialog dialog;
	
	public DialogClickListener(final androidx.appcompat.app.AppCompatActivity host, final int id, final Dialog dialog, final int mode) {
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
				if (buttonId == R.string.no_thanks) {
					activity.setPaused(false);
					// The intro fragment appears only the first time: an empty keyIntro means it
					// was never shown, and storing "1" keeps it from showing again.
					if (Objects.equals(activity.introPrefs.getString("keyIntro", ""), ""))
					{
						new IntroFragment().show(activity.getSupportFragmentManager(), "introFrag");
						activity.introPrefs.edit().putString("keyIntro", "1").apply();
					}
				}
				if (buttonId == R.string.watch_video_unlock) activity.startLevel();
				// Starts the level over from stage 1 with score and error counts cleared.
				if (buttonId == R.string.coins_only) {
					activity.currentScore = 0;
					activity.currentErrors = 0;
					activity.currentStage = 1;
					activity.startLevel();
				}
				if (buttonId == R.string.continue_game) activity.openReview();
				if (buttonId == R.string.watch_video) activity.startLevel();
				if (buttonId == R.string.rate_app) {
					final String url = activity.getResources().getString(R.string.rate_link);
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				dialog.dismiss();
				break;
			}
			default: {
				final QuizMain main = (QuizMain) host;
				main.soundPool.play(main.clickSound, 1f, 1f, 1, 0, 1f);
				if (buttonId == R.string.quiz_start) main.setQuestionActive(false);
				if (buttonId == R.string.quiz_retry) {
					main.adChoice = 0;
					if (main.timedMode) main.resumeTimedMode();
					else main.resumeUntimedMode();
					if (main.resultDialog != null && main.resultDialog.isShowing()) main.resultDialog.dismiss();
					// Stored results are keyed by topic and level joined as text, so topic "T" at
					// level 3 clears "keyResultsT3" and "keyResults2T3".
					main.resultsPrefs.edit().remove("keyResults" + main.quizTopic + main.quizLevel).apply();
					main.resultsPrefs.edit().remove("keyResults2" + main.quizTopic + main.quizLevel).apply();
					main.questionNumber = 1;
					main.resetAnswers();
					main.showQuestion();
					main.updateProgress();
					main.resetLayout(main.answerLayout);
					main.resetLayout(main.optionLayout);
					main.setQuestionActive(false);
				}
				// Next level sets adChoice to 1, where retry sets 0; only the untimed path saves
				// progress and dismisses the result dialog here.
				if (buttonId == R.string.quiz_next_level) {
					main.adChoice = 1;
					if (main.timedMode) main.resumeTimedMode();
					else {
						main.resumeUntimedMode();
						main.saveProgress();
						main.resultDialog.dismiss();
					}
					main.setQuestionActive(false);
				}
				if (buttonId == R.string.watch_video_unlock) {
					// The check runs on its own thread. internetStatus is read after a fixed 500
					// ms pause, so it holds whatever that thread has set by then.
					new Thread(new ConnectivityTask(3, main)).start();
					SystemClock.sleep(500);
					// A status of 0 leads to the no-internet dialog; any other value goes on to
					// the rewarded ad.
					if (main.internetStatus == 0) {
						main.setupDialog(R.string.quiz_no_internet_title, R.string.quiz_no_internet_body, R.string.quiz_ok, R.string.quiz_close);
					}
					else {
						// With no rewarded ad loaded, the user is told to retry and a load is
						// requested; if no interstitial is loaded either, untimed mode resumes at
						// once.
						if (main.rewardedAd == null) {
							Toast.makeText(main, "Ad Not Ready! Retry Shortly.", Toast.LENGTH_LONG).show();
							main.loadRewardedAd();
							if (main.interstitialAd == null) main.resumeUntimedMode();
						}
						else {
							// The full-screen callback is attached before show so it receives this
							// showing's events, and the reward goes to the coin listener.
							main.rewardedAd.setFullScreenContentCallback(new QuizAdCallback(main));
							main.rewardedAd.show(main, new CoinRewardListener(main));
						}
					}
				}
				// A new attempt clears counters, the question UI and the stored results, then
				// blanks the ten per-question answer entries for this topic and level.
				if (buttonId == R.string.quiz_new_attempt) {
					main.questionNumber = 1;
					main.correctCount = 0;
					main.wrongCount = 0;
					main.showQuestion();
					main.resetAnswers();
					main.updateProgress();
					main.resetTimer();
					main.resetLayout(main.answerLayout);
					main.resetLayout(main.optionLayout);
					main.resultView.setVisibility(View.GONE);
					main.resultsPrefs.edit().remove("keyResults" + main.quizTopic + main.quizLevel).apply();
					main.resultsPrefs.edit().remove("keyResults2" + main.quizTopic + main.quizLevel).apply();
					main.q1Prefs.edit().putString("keyQ1" + main.quizTopic + main.quizLevel, "").apply();
					main.q2Prefs.edit().putString("keyQ2" + main.quizTopic + main.quizLevel, "").apply();
					main.q3Prefs.edit().putString("keyQ3" + main.quizTopic + main.quizLevel, "").apply();
					main.q4Prefs.edit().putString("keyQ4" + main.quizTopic + main.quizLevel, "").apply();
					main.q5Prefs.edit().putString("keyQ5" + main.quizTopic + main.quizLevel, "").apply();
					main.q6Prefs.edit().putString("keyQ6" + main.quizTopic + main.quizLevel, "").apply();
					main.q7Prefs.edit().putString("keyQ7" + main.quizTopic + main.quizLevel, "").apply();
					main.q8Prefs.edit().putString("keyQ8" + main.quizTopic + main.quizLevel, "").apply();
					main.q9Prefs.edit().putString("keyQ9" + main.quizTopic + main.quizLevel, "").apply();
					main.q10Prefs.edit().putString("keyQ10" + main.quizTopic + main.quizLevel, "").apply();
					// The quiz is marked active and a fresh question timer is started and kept in
					// questionTimer, whereas retry leaves the quiz inactive.
					main.setQuestionActive(true);
					main.questionTimer = new QuestionTextTimer(main).start();
				}
				if (buttonId == R.string.rate_app) {
					String url = "https://play.google.com/store/apps/details?id=com.puremath.integration";
					main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				dialog.dismiss();
				break;
			}
		}
	}
}
