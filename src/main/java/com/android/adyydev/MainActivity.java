/*
 * Lists every raw resource as a playable track. Each R.raw field becomes a Music shown through a
 * SectionAdapter with its best score and stars read from App storage, and the play button opens
 * GameActivity after an ad. onCreate also starts an endless spin on the header image, initialises
 * Mobile Ads, requests a consent info update, loads the consent form when one is available, and
 * shows a banner. Back press opens a quit dialog with quit, rate and share, and onResume rebinds
 * the list so scores saved by a game appear.
 */
package com.android.adyydev;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.adyydev.databinding.ActivityMainBinding;
import com.android.adyydev.databinding.DialogQuitBinding;
import com.android.adyydev.databinding.HolderItemBinding;
import com.android.adyydev.model.Music;
import com.android.adyydev.support.CustomDialog;
import com.android.adyydev.support.SectionAdapter;
import com.android.adyydev.support.StickyItemDecoration;
import com.android.adyydev.support.Utils;
import com.android.adyydev.utils.Constant;
import com.android.adyydev.utils.PausableRotateAnimation;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class MainActivity extends BaseActivity {
	private ActivityMainBinding binding;
	private CustomDialog<DialogQuitBinding> dlgQuit;
	// The single section of tracks. The click handler takes the chosen Music from it by position.
	private SectionAdapter.SectionList listMusic;
	private SectionAdapter adapter;
	RoundedImageView roundedImageView;
	PausableRotateAnimation rotateAnimation;
	private ConsentInformation consentInformation;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
		roundedImageView=binding.image;
		// Must run after setContentView, since newRotateAnim looks up R.id.image.
		newRotateAnim();
		/* Gdpr */
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		ConsentRequestParameters params = new ConsentRequestParameters
				.Builder()
				.build();

		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		// On success a form is loaded only when one is available. On failure nothing happens, so
		// the list still works without consent info.
		consentInformation.requestConsentInfoUpdate(
				this, params,
				new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
					@Override
					public void onConsentInfoUpdateSuccess() {
						if (consentInformation.isConsentFormAvailable()) {
							loadForm();
						}
					}
				},
				new ConsentInformation.OnConsentInfoUpdateFailureListener() {
					@Override
					public void onConsentInfoUpdateFailure(FormError formError) {
					}
				});

		listMusic = new SectionAdapter.SectionList<Music, HolderItemBinding>(R.layout.holder_item, getMusics()) {
			@Override
			protected void onBindItem(HolderItemBinding binding, Music item, final int position) {
				// Reloaded on every bind, so the notifyDataSetChanged in onResume shows results
				// just saved by GameActivity.
				item.best = App.getInt("best" + item.id, 0);
				item.stars = App.getInt("stars" + item.id, 0);

				binding.title.setText(item.title);
				binding.number.setText(String.valueOf(position + 1));
				binding.best.setText(String.format("Best Score: %s", item.best));

				// All stars are reset to borders first because row views are reused. Then stars
				// are filled up to the stored count; for example, 2 fills star1 and star2 and
				// leaves star3 as a border.
				binding.star1.setImageResource(R.drawable.ic_star_border);
				binding.star2.setImageResource(R.drawable.ic_star_border);
				binding.star3.setImageResource(R.drawable.ic_star_border);
				if(item.stars >= 1) binding.star1.setImageResource(R.drawable.ic_star_fill);
				if(item.stars >= 2) binding.star2.setImageResource(R.drawable.ic_star_fill);
				if(item.stars >= 3) binding.star3.setImageResource(R.drawable.ic_star_fill);
			}

			@Override
			protected void onClick(View v, HolderItemBinding binding, Music item, int position) {
				// Only R.id.play is registered through setClickableViews, so it is the only case
				// handled.
				switch (v.getId()) {
					case R.id.play:
						final Intent activity = new Intent(MainActivity.this, GameActivity.class);
						// GameActivity reads this Parcelable back under the same "music" key in
						// its onCreate.
						activity.putExtra("music", (Parcelable) listMusic.getItems().get(position));
						Log.i("data_list_music", Integer.toString(position));
						// The first track opens after showStartAppAd. Every other track asks first
						// and opens only after showInterAd, and choosing "No" starts nothing.
						if(position==0){
							showStartAppAd(new AdCallback(){
								@Override
								public void run() {
									MainActivity.this.startActivity(activity);
									super.run();
								}
								});
						}else{
							AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
							// With setCancelable(false), back or an outside tap cannot dismiss the
							// dialog, so the user must pick Yes or No.
							builder.setMessage("To continue you will watch the ad video")
									.setIcon(R.mipmap.ic_launcher)
									.setCancelable(false)
									.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											showInterAd(new AdCallback(){
												@Override
												public void run() {
													MainActivity.this.startActivity(activity);
													super.run();
												}
											});
										}
									})
									.setNegativeButton("No",
											(dialog, i) -> dialog.cancel());
							AlertDialog alert = builder.create();
							alert.show();
						}

						break;
				}
			}
		}.setClickableViews(R.id.play);

		adapter = new SectionAdapter();
		adapter.addSection(listMusic);

		binding.list.setLayoutManager(new LinearLayoutManager(this));
		// Uses setHasFixedSize, so the RecyclerView does not recompute its own size when item
		// content changes.
		binding.list.setHasFixedSize(true);
		binding.list.setAdapter(adapter);
		binding.list.addItemDecoration(new StickyItemDecoration(binding.header, false) {
			@Override
			public void onScroll(float translateY) {
				super.onScroll(translateY);
				// Header background alpha follows the scroll offset capped at 225. For example,
				// translateY 100 gives alpha 100 and 400 gives 225; fractions are truncated by the
				// cast.
				if(binding.header.getBackground() != null) binding.header.getBackground().setAlpha((int) Math.min(translateY, 225));
			}
		});

		// The banner view is kept in admobBanner.
		admobBanner = showBannerAd(AdSize.SMART_BANNER, binding.banner);
	}

	public void newRotateAnim() {
		// The image turns about its own centre. With infinite repeats and a linear interpolator,
		// it spins at a steady speed.
		rotateAnimation = new PausableRotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		// setDuration is in milliseconds, so Constant.rotateSpeed is the time for one full turn.
		rotateAnimation.setDuration(Constant.rotateSpeed);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());

		// Looks up the same view already taken from binding.image.
		roundedImageView = findViewById(R.id.image);
		roundedImageView.startAnimation(rotateAnimation);
	}

	@Override
	public void onBackPressed() {
		// Built on the first back press and reused afterwards.
		if(dlgQuit == null) dlgQuit = CustomDialog.with(this, R.style.AppTheme, R.layout.dialog_quit, new CustomDialog.BindingListener<DialogQuitBinding>() {
			@Override
			public void onShow(final DialogInterface di, DialogQuitBinding binding) {
				binding.quit.setOnClickListener(view -> {
					// Calls the Activity's own onBackPressed, skipping this override so the quit
					// dialog does not reopen, then dismisses the dialog.
					MainActivity.super.onBackPressed();
					di.dismiss();
				});
				binding.rate.setOnClickListener(view -> openStore(getPackageName()));
				binding.share.setOnClickListener(view -> shareApp());
			}
			@Override
			public void onDismiss(DialogInterface di) {
				super.onDismiss(di);
			}
		});
		dlgQuit.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebinding every row reruns onBindItem, which rereads best scores and stars.
		if(adapter != null) adapter.notifyDataSetChanged();
	}
	public void openStore(String packageId) {
		// Ids containing "pub:" open a store search, and anything else opens the app's details
		// page. Each first tries the market scheme and falls back to the web store when no
		// activity handles it.
		if (packageId.contains("pub:")) {
			try {
				final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + packageId));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (final ActivityNotFoundException e1) {
				final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + packageId));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		} else {
			try {
				final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (final ActivityNotFoundException e1) {
				final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}
	public List<Music> getMusics() {
		final List<Music> list = new ArrayList<>();
		// Every public field of R.raw is a raw resource id. getFields returns them in no
		// particular order, and that order sets list positions, including which track is position
		// 0.
		final Field[] fields = R.raw.class.getFields();
		for (int i = 0; i < fields.length; i++) {
			try {
				// Underscores become spaces before wordFirstCap; for example, field "my_song"
				// passes "my song".
				final String name = fields[i].getName().replace("_", " ");
				final int finalI = i;
				list.add(new Music() {{
					// The fields are static, so getInt ignores its object argument and returns the
					// resource id. Every track gets speed 9.
					id = fields[finalI].getInt(fields[finalI]);
					title = Utils.wordFirstCap(name);
					speed = 9;
				}});
			} catch (IllegalAccessException e) {
				// A field that cannot be read is skipped, and the loop goes on with the rest.
				e.printStackTrace();
			}
		}
		return list;
	}
	public void loadForm() {
		// Loads a consent form. Must be called on the main thread.
		UserMessagingPlatform.loadConsentForm(
				this,
				new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
					@Override
					public void onConsentFormLoadSuccess(ConsentForm consentForm) {

					}
				},
				new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
					@Override
					public void onConsentFormLoadFailure(FormError formError) {

					}
				}
		);
	}
}
