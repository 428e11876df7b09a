package com.zennobex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.all.language.keyboard.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Splash screen that always hands over to First after 4000 ms, whether or not its native ad has
 * loaded.
 */
public class Splash_pro extends AppCompatActivity {
	private ImageView logo;
	private TextView trackText;
	private TextView proText;

	private Animation animation;
	Typeface typeface;
	ProgressBar progressBar;

	/**
	 * Fills the splash ad layout. Only the media view and, when present, the call-to-action button
	 * are registered with adLayout; title, icon and body are only filled.
	 */
	private void populateAd(UnifiedNativeAd nativeAd)
	{

		UnifiedNativeAdView adLayout = (UnifiedNativeAdView) findViewById(R.id.nativeAdview);
		TextView adTitle = (TextView) findViewById(R.id.tvAdTitle);
		CircleImageView adIcon = (CircleImageView)
				findViewById(R.id.ivAdIcon);
		TextView adBody = (TextView) findViewById(R.id.tvAdBody);
		Button callToAction = findViewById(R.id.ad_call_to_action);
		MediaView adCover
				= (MediaView) findViewById(R.id.ad_media);

		adTitle.setText(nativeAd.e());
		adLayout.setMediaView(adCover);
		adCover.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			@Override
			public void onChildViewAdded(View parent, View child) {

			}

			@Override
			public void onChildViewRemoved(View parent, View child) {

			}
		});
		if (nativeAd.c() != null)
		{
			adBody.setText(nativeAd.c());
		} else {
			// GONE collapses the body so the remaining ad views close up.
			adBody.setVisibility(View.GONE);
		}
		if (nativeAd.f() == null)
		{
			adIcon.setVisibility(View.GONE);
		} else {
			adIcon.setVisibility(View.VISIBLE);
			adIcon.setImageDrawable((nativeAd.f()).a());

		}
		if (nativeAd.d() == null)
		{
			callToAction.setVisibility(View.GONE);
		} else {
			callToAction.setVisibility(View.VISIBLE);
			callToAction.setText((nativeAd.d()));
			adLayout.setCallToActionView(callToAction);

		}

		// Bound after the views it uses are registered; the layout is made visible last.
		adLayout.setNativeAd(nativeAd);
		adLayout.setVisibility(View.VISIBLE);
	}

	private void startAnimations() {
		animation = AnimationUtils.loadAnimation(this, R.anim.esylogo_animation);
		logo.startAnimation(animation);

		animation = AnimationUtils.loadAnimation(this, R.anim.esyapp_name_animation);
		trackText.startAnimation(animation);

		animation = AnimationUtils.loadAnimation(this, R.anim.esypro_animation);
		proText.startAnimation(animation);
	}

	/**
	 * run is the number of ads passed to loadAds. Each ad that loads is delivered to listener
	 * separately.
	 */
	public void loadAd(Context mContext,
					   int run,
					   String unitID,
					   int LAYOUT, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener)

	{
		AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mContext , unitID);
		adLoaderBuilder.forUnifiedNativeAd(listener);

		NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
		adOptions.b(2);
		adOptions.a(LAYOUT);
		adLoaderBuilder.withNativeAdOptions(adOptions.a());

		AdLoader adLoader = adLoaderBuilder.a();
		adLoader.loadAds(new AdRequest.Builder().a(),run);

	}

	/**
	 * Back is ignored, so the splash cannot be skipped before its timer fires.
	 */
	@Override
	public void onBackPressed() {
		return;
	}


	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_spalsh);
		// Asks for a single ad; its listener shows nativeAdview before filling it.
		loadAd(this, 1, getString(R.string.native_start), 0, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

			@Override
			public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
				UnifiedNativeAdView adLayout = (UnifiedNativeAdView) findViewById(R.id.nativeAdview);
				adLayout.setVisibility(View.VISIBLE);
				populateAd(unifiedNativeAd);

			}
		});

		progressBar = (ProgressBar) findViewById(R.id.progressBar2);

		logo = (ImageView) findViewById(R.id.main_logo);

		trackText = (TextView) findViewById(R.id.main_track_txt);
		trackText.setTypeface(typeface);

		proText = (TextView) findViewById(R.id.main_pro_txt);
		proText.setTypeface(typeface, Typeface.BOLD);

		// Entry animations play only on first creation. After a recreation the views appear
		// static.
		if (icicle == null) {
			startAnimations();
		}

		// Each onCreate posts its own timer, so a recreated splash schedules another start of
		// First. The timer is not tied to the ad load.
		new Handler().postDelayed(
				new Runnable() {
					public void run() {
						Intent intent = new Intent(Splash_pro.this, First.class);

						startActivity(intent);
						finish();
					}
				},

				4000);
	}

	/**
	 * Plays the reverse animations. The listener below is attached only to the last one, on
	 * proText.
	 */
	public void startExitAnimations() {
		animation = AnimationUtils.loadAnimation(Splash_pro.this, R.anim.esylogo_animation_back);
		logo.startAnimation(animation);

		animation = AnimationUtils.loadAnimation(Splash_pro.this, R.anim.esyapp_name_animation_back);
		trackText.startAnimation(animation);
		animation = AnimationUtils.loadAnimation(Splash_pro.this, R.anim.esypro_animation_back);
		proText.startAnimation(animation);


		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation arg0) {
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {

			}
			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});

	}
}
