/*
 * Splash screen that requests one native ad from native_start, with AdChoices at top left and
 * landscape images. It draws the ad into nativeAdview when it arrives. The logo and two texts
 * animate in on a fresh start. After a delay, SplashShowRunnable takes over, and
 * SplashAnimationListener handles the end of the exit animations. Back is ignored the whole time.
 */
package com.zennobex;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
 * Splash screen that, 4000 ms after it starts, plays its exit animations and then hands over to
 * First, whether or not its native ad has loaded.
 */
public class Splash_pro extends AppCompatActivity {
	private ImageView logo;
	private TextView trackText;
	private TextView proText;

	/**
	 * Shared by both animation methods and overwritten by each load.
	 */
	private Animation animation;
	Typeface typeface;
	ProgressBar progressBar;

	/**
	 * Finds its views in the activity. Only the media view, and the call to action when present,
	 * are registered with the UnifiedNativeAdView; headline, body and icon are filled but not
	 * registered. An absent body, icon or call to action is set to GONE.
	 */
	void populateAd(UnifiedNativeAd nativeAd)
	{

		UnifiedNativeAdView adLayout = findViewById(R.id.nativeAdview);
		TextView adTitle = findViewById(R.id.tvAdTitle);
		CircleImageView adIcon = findViewById(R.id.ivAdIcon);
		TextView adBody = findViewById(R.id.tvAdBody);
		Button callToAction = findViewById(R.id.ad_call_to_action);
		MediaView adCover
				= findViewById(R.id.ad_media);

		adTitle.setText(nativeAd.getHeadline());
		adLayout.setMediaView(adCover);
		// SplashHierarchyListener gets this activity and is told when children are added to or
		// removed from the media view.
		adCover.setOnHierarchyChangeListener(new SplashHierarchyListener(this));
		if (nativeAd.getBody() != null)
		{
			adBody.setText(nativeAd.getBody());
		} else {
			adBody.setVisibility(View.GONE);
		}
		if (nativeAd.getIcon() == null)
		{
			adIcon.setVisibility(View.GONE);
		} else {
			adIcon.setVisibility(View.VISIBLE);
			adIcon.setImageDrawable(nativeAd.getIcon().getDrawable());

		}
		if (nativeAd.getCallToAction() == null)
		{
			callToAction.setVisibility(View.GONE);
		} else {
			callToAction.setVisibility(View.VISIBLE);
			callToAction.setText((nativeAd.getCallToAction()));
			adLayout.setCallToActionView(callToAction);

		}

		// Registered after the asset views are set and filled.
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
	 * run is how many ads loadAds asks for, and LAYOUT is the AdChoices placement constant. Every
	 * ad that loads is passed to listener.
	 */
	public void loadAd(Context mContext,
					   int run,
					   String unitID,
					   int LAYOUT, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener)

	{
		AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mContext , unitID);
		adLoaderBuilder.forUnifiedNativeAd(listener);

		NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
		adOptions.setImageOrientation(NativeAdOptions.ORIENTATION_LANDSCAPE);
		adOptions.setAdChoicesPlacement(LAYOUT);
		adLoaderBuilder.withNativeAdOptions(adOptions.build());

		AdLoader adLoader = adLoaderBuilder.build();
		adLoader.loadAds(new AdRequest.Builder().build(),run);

	}

	/**
	 * Left empty so back is swallowed and the splash cannot be left before its timer fires.
	 */
	@Override
	public void onBackPressed() {
	}


	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_spalsh);
		// Asks for a single ad, with AdChoices at top left.
		loadAd(this, 1, getString(R.string.native_start), NativeAdOptions.ADCHOICES_TOP_LEFT, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

			@Override
			public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
				UnifiedNativeAdView adLayout = findViewById(R.id.nativeAdview);
				// The ad layout is made visible here and again at the end of populateAd.
				adLayout.setVisibility(View.VISIBLE);
				populateAd(unifiedNativeAd);

			}
		});

		progressBar = findViewById(R.id.progressBar2);

		logo = findViewById(R.id.main_logo);

		trackText = findViewById(R.id.main_track_txt);
		trackText.setTypeface(typeface);

		proText = findViewById(R.id.main_pro_txt);
		proText.setTypeface(typeface, Typeface.BOLD);

		// Entrance animations run only on a fresh start, not when the activity is recreated from
		// saved state.
		if (icicle == null) {
			startAnimations();
		}

		// The Handler posts on this thread's looper. After 4000 ms, SplashShowRunnable receives
		// this activity and goes on whether or not an ad has arrived.
		new Handler().postDelayed(new SplashShowRunnable(this), 4000);
	}

	/**
	 * Loads and starts the three exit animations in turn, reusing the animation field each time.
	 */
	public void startExitAnimations() {
		animation = AnimationUtils.loadAnimation(Splash_pro.this, R.anim.esylogo_animation_back);
		logo.startAnimation(animation);

		animation = AnimationUtils.loadAnimation(Splash_pro.this, R.anim.esyapp_name_animation_back);
		trackText.startAnimation(animation);
		animation = AnimationUtils.loadAnimation(Splash_pro.this, R.anim.esypro_animation_back);
		proText.startAnimation(animation);


		// The listener is attached only to the last animation loaded, the pro text's one. Its
		// callbacks therefore follow that animation alone.
		animation.setAnimationListener(new SplashAnimationListener(this));

	}
}
