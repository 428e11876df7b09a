/*
 * Activity that asks the user to enable this app's keyboard. On create it shows the app-wide
 * interstitial if that one is ready and requests its own interstitial and a native ad. It also
 * animates a select button handled by FirstButtonListener. Each onResume checks the enabled input
 * methods, and once this package appears it opens ChooseAccc and finishes. Back opens an exit
 * dialog with a banner, and showPrivacyDialog offers a notice whose Yes goes to
 * FirstInputSettingsClickListener.
 */
package com.zennobex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.all.language.keyboard.R;
import com.android.inputmethod.TestApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class First extends AppCompatActivity {

    /**
     * Interstitial requested in onCreate. It is package-visible, so handlers that hold this
     * activity can reach it.
     */
    InterstitialAd mAd;
    /** The exit dialog's theme. */
    private static final int th = AlertDialog.THEME_TRADITIONAL;
    /**
     * Latest native ad drawn on screen. It is null until one loads and is released in onDestroy.
     */
    UnifiedNativeAd nativeAd;

    /**
     * Looks up each asset view in adView by id, fills it from nativeAd and registers the ad last.
     * Every id must exist in adView's layout, because each looked-up view is used without a null
     * check.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Each optional text or rating asset is made INVISIBLE when absent, so the layout keeps
        // its size. When present it is filled and shown.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        // The icon uses GONE instead, so an ad without an icon frees that space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Called once all asset views are set, so the ad is registered against views that already
        // hold its content.
        adView.setNativeAd(nativeAd);
        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The callback only defers to the default onVideoEnd.
        if (vc.hasVideoContent()) {
            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }


    }

    /**
     * Loads one native ad from native_start into nativeAdview; one arriving after onDestroy is
     * released at once. A failure is only logged.
     */
    private void loadNativeAd()
    {
        AdLoader.Builder builder = new AdLoader.Builder(this , getResources().getString(R.string.native_start));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Loading is asynchronous and may finish after the activity is destroyed.
                // onDestroy has already run by then, so the ad is released here instead of being
                // stored.
                if (isDestroyed()) {
                    unifiedNativeAd.destroy();
                    return;
                }
                nativeAd=unifiedNativeAd;
                UnifiedNativeAdView adView = findViewById(R.id.nativeAdview);
                populateNativeAd(nativeAd,adView);
            }

        });


        // Video assets start muted.
        VideoOptions.Builder builder1 = new VideoOptions.Builder();
        builder1.setStartMuted(true);
        VideoOptions videoOptions = builder1.build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                Log.w("@error", "ad failed with error code:"+errorCode);
            }

        });

        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);

    }

    /**
     * Uses a Holo light dialog theme through ContextThemeWrapper, unlike the traditional theme of
     * the exit dialog. No has a null listener, so it only dismisses.
     */
    final void showPrivacyDialog() {

        android.app.AlertDialog.Builder adb = new AlertDialog.Builder(new ContextThemeWrapper(this , android.R.style.Theme_Holo_Light_Dialog));

        adb.setIcon(android.R.drawable.ic_secure);
        adb.setTitle("We Respect Your Privacy❤");
        adb.setMessage("Dear Valued Users Our keyboard applications do not use any personal data, passwords or any credit card information. Thanks for using our keyboard.");
        // The handler receives this activity, and its own code decides what Yes does.
        adb.setPositiveButton("Yes", new FirstInputSettingsClickListener(this));
        adb.setNegativeButton("No", null);
        adb.show();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; only the exit dialog's Yes does.
        showExitDialog();
    }


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        // The interstitial shared across the app is shown only if it has already loaded; nothing
        // here waits for it.
        if (TestApplication.interstitialAd.isLoaded()) {
            TestApplication.interstitialAd.show();
        }
        // A separate interstitial for this screen, requested right away.
        mAd = new InterstitialAd(this);
        mAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mAd.loadAd(new AdRequest.Builder().build());

        selectButton = findViewById(R.id.btnselect);
        Animation myanim;
        myanim = AnimationUtils.loadAnimation( getApplicationContext() , R.anim.anim_translate);
        selectButton.startAnimation(myanim);
        // FirstButtonListener receives this activity, so it can reach mAd and the dialogs.
        selectButton.setOnClickListener(new FirstButtonListener(this));

        loadNativeAd();


    }

    @Override
    protected void onDestroy() {
        // Null when no ad ever loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Checked on every resume, so coming back from the system keyboard settings triggers the
        // move on.
        super.onResume();

        // read current keyboard status
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //validate current ime
        if (imm.getEnabledInputMethodList().toString().contains(getPackageName()))
        {
            // Reached once the text of the enabled input method list contains this package name.
            // That means the keyboard is enabled but not necessarily selected, and selecting it is
            // left to ChooseAccc. Finishing keeps this screen out of the back stack.
            startActivity(new Intent(this,ChooseAccc.class));
            finish();
        }
    }


    /**
     * Assigned in onCreate.
     */
    Button selectButton;


    /**
     * Builds a new dialog on each call and loads a fresh banner from adss into it. No only
     * dismisses the dialog.
     */
    void showExitDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, th);

        LayoutInflater layoutInflaterAndroid = getLayoutInflater();

        builder.setTitle("Are you Sure you want to Exit without enable keyboard?");
        View view = layoutInflaterAndroid.inflate(R.layout.adss, null);
        AdView mAdView = view.findViewById(R.id.adBack);
        AdRequest BannerAdRequest = new AdRequest.Builder().build();
        mAdView.setVisibility(View.VISIBLE);
        mAdView.loadAd(BannerAdRequest);

        builder.setView(view);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

            }
        }).setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String appName="com.all.language.keyboard";
                // The market scheme needs a store app. ActivityNotFoundException falls back to the
                // web listing.
                try {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));

                } catch (android.content.ActivityNotFoundException anfe) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));

                }

            }
        });
        builder.create();
        builder.show();
    }


}
