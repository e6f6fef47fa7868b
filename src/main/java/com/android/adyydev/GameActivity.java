/*
 * Runs one round of the tile game for the Music passed in the intent. TileView drives play and
 * reports through the GameListener callbacks for reset, start, score update and game over, and
 * this activity mirrors those events in the score, progress, start and end views. On game over it
 * shows a loaded InterstitialAd, or else a StartAppAd if one is ready. It then plays the end-text
 * animation and, once that ends, opens a finish dialog that awards stars, saves the best score and
 * stars per track id, and offers replay, quit and share.
 */
package com.android.adyydev;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.android.adyydev.databinding.ActivityGameBinding;
import com.android.adyydev.databinding.DialogFinishBinding;
import com.android.adyydev.model.Music;
import com.android.adyydev.support.CustomDialog;
import com.android.adyydev.support.TileView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

@SuppressWarnings("deprecation")
public class GameActivity extends BaseActivity implements TileView.GameListener{
	/**
	 * Track read from the "music" extra. Its best and stars are reloaded from App storage on every
	 * reset and read by the finish dialog.
	 */
	private Music music;
	private ActivityGameBinding binding;
	/**
	 * Created on the first game over and reused afterwards. Its binding listener is replaced each
	 * game over so it sees that round's score, percent and lost flag.
	 */
	private CustomDialog<DialogFinishBinding> dlgFinish;
	/**
	 * Shrinks the score text from 1.5x to normal size about its centre over 500 ms, restarted on
	 * every score update.
	 */
	private ScaleAnimation aniScore;
	private StartAppAd startAppAd;
	/**
	 * Last loaded interstitial. It is null until a load succeeds and is set back to null when a
	 * load fails, which makes onGameOver fall back to the StartAppAd.
	 */
	private InterstitialAd admobInter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(startAppAd == null){
			startAppAd=new StartAppAd(this);
		}
		// Loading starts at creation so an ad may be ready by game over, which shows it only when
		// isReady is true.
		if (!startAppAd.isReady()){startAppAd.loadAd();}
		loadAdmobInter();

		binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
		aniScore = new ScaleAnimation(1.5f,1,1.5f,1, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		aniScore.setDuration(500);

		music = getIntent().getParcelableExtra("music");

		// The pause overlay starts hidden. Its resume button hides it again and resumes the tile
		// view.
		binding.resumeView.setVisibility(View.GONE);
		binding.resume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				binding.resumeView.setVisibility(View.GONE);
				binding.tileView.resume();
			}
		});

		// Passes the track id and speed, the tile drawable and this activity as listener, so
		// TileView's callbacks arrive in the methods below.
		binding.tileView.init(music.id, music.speed, R.drawable.img_tile, this);
	}

	@Override
	public void onGameReset() {
		// Uses the same "best"+id and "stars"+id keys the finish dialog writes, so a replay shows
		// the updated best score.
		music.best = App.getInt("best" + music.id, 0);
		music.stars = App.getInt("stars" + music.id, 0);

		binding.title.setText(music.title);
		binding.best.setText(String.format("Best Score: %s", music.best));

		binding.progress.setProgress(0);

		// The game-over animation leaves endView scaled from 1 to 3 and fully transparent, so
		// scale and alpha must be restored before it is shown again.
		binding.endView.setVisibility(View.INVISIBLE);
		binding.endView.setScaleX(1);
		binding.endView.setScaleY(1);
		binding.endView.setAlpha(1);

		// Places startView at the root's bottom edge, then slides it up by its own height over 500
		// ms. onGameStart slides it back down by the same amount.
		binding.startView.setY(binding.getRoot().getBottom());
		binding.startView.animate().translationYBy(-binding.startView.getHeight()).setDuration(500).start();
	}

	@Override
	public void onGameStart() {
		binding.startView.animate().translationYBy(binding.startView.getHeight()).setDuration(500).start();
	}
	void loadAdmobInter() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loads asynchronously. The callback stores the ad, or null on failure, so the result only
		// counts once it arrives.
		InterstitialAd.load(this,getString(R.string.admobinter), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						admobInter = interstitialAd;
						Log.i("ContentValues", "onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						Log.d("ContentValues", loadAdError.toString());
						admobInter = null;
					}
				});
	}
	@Override
	public void onGameUpdate(int score, int percent) {
		binding.scoreView.setText(String.valueOf(score));
		binding.scoreView.startAnimation(aniScore);
		binding.progress.setProgress(percent);
		binding.tileView.gainSpeedByPercent(0.5f, 9);
	}

	@Override
	public void onGameOver(final int score, final int percent, boolean lost) {
		// A shown interstitial is followed by a fresh load for the next round. Otherwise a load is
		// requested and the StartAppAd is shown only if non-null and ready.
		if (admobInter != null) {
			admobInter.show(GameActivity.this);
			loadAdmobInter();
		} else {
			loadAdmobInter();
			if (startAppAd!=null)
			if(startAppAd.isReady()){

				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adHidden(Ad ad) {

					}

					@Override
					public void adDisplayed(Ad ad) {

					}

					@Override
					public void adClicked(Ad ad) {

					}

					@Override
					public void adNotDisplayed(Ad ad) {
					}
				});

			}

		}

		if(dlgFinish == null) dlgFinish = CustomDialog.with(this, R.style.AppTheme, R.layout.dialog_finish);
		dlgFinish.setBindingListener(new CustomDialog.BindingListener<DialogFinishBinding>() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onShow(final DialogInterface dialog, DialogFinishBinding binding) {

				binding.title.setText(music.title);
				binding.score.setText(String.valueOf(score));
				binding.best.setText(String.format("Best Score: %s", Math.max(music.best, score)));

				binding.star1.setImageResource(R.drawable.ic_star_border);
				binding.star2.setImageResource(R.drawable.ic_star_border);
				binding.star3.setImageResource(R.drawable.ic_star_border);

				// Thresholds are strict. For example, percent 60 gives 2 stars, percent 90 gives 3
				// stars only when not lost (2 if lost), and percent 5 gives 0.
				int stars = 0;
				if(percent > 5) {
					stars = 1;
					binding.star1.setImageResource(R.drawable.ic_star_fill);
				}
				if(percent > 55) {
					stars = 2;
					binding.star2.setImageResource(R.drawable.ic_star_fill);
				}
				if(percent > 85 && !lost) {
					stars = 3;
					binding.star3.setImageResource(R.drawable.ic_star_fill);
				}

				// Math.max keeps stored values from dropping. For example, stored 3 stars plus a
				// 1-star round stays at 3.
				App.put("stars" + music.id, Math.max(music.stars, stars));
				App.put("best" + music.id, Math.max(music.best, score));

				binding.replay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Resets the tile view first and dismisses the dialog 50 ms later.
						GameActivity.this.binding.tileView.reset();
						view.postDelayed(new Runnable() {
							@Override
							public void run() {
								dialog.dismiss();
							}
						}, 50);
					}
				});
				binding.quit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// onCancel below handles the cancel by calling onBackPressed.
						dialog.cancel();
					}
				});
				binding.share.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						shareApp();
					}
				});

				showBannerAd(AdSize.SMART_BANNER, binding.banner);
			}

			@Override
			public void onCancel(DialogInterface di) {
				GameActivity.this.onBackPressed();
			}
		});
		// A loss above 70 percent reads "SO CLOSE!" (for example, 80), a lower loss reads "GAME
		// OVER!", and a win reads "GOOD JOB!".
		binding.endView.setText(lost ? (percent > 70 ? "SO CLOSE!" : "GAME OVER!") : "GOOD JOB!");
		// endView becomes visible as the animation starts, grows by 2 in each axis and fades out
		// over 2500 ms. The finish dialog opens only when the animation ends.
		binding.endView.animate().setListener(new AnimatorListenerAdapter(){
			@Override
			public void onAnimationStart(Animator animator) {
				GameActivity.this.binding.endView.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationEnd(Animator animator) {
				dlgFinish.show();
			}
		}).scaleXBy(2).scaleYBy(2).alpha(0).setDuration(2500).start();
	}


	@Override
	protected void onPause() {
		// The tile view is paused before super.onPause and resumed after super.onResume.
		binding.tileView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		binding.tileView.resume();
	}

	@Override
	protected void onDestroy() {
		// Releases the tile view before the activity is torn down.
		binding.tileView.release();
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
}
