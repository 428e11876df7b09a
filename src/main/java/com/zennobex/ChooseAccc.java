/*
 * Activity that asks the user to switch the current keyboard to this app's one. Its animated
 * choose button opens the input method picker, sometimes after an interstitial. It also loads a
 * native ad into nativeAdview, and back opens an exit dialog that carries a banner.
 * checkKeyboardEnabled runs on create, resume and focus change. Once the default input method
 * belongs to this package, it starts MainActivity and finishes. mNavigatetoMain makes sure this
 * hand-off happens at most once.
 */
package com.zennobex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.all.language.keyboard.R;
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
import com.zennobex.function.main.MainActivity;

public class ChooseAccc extends AppCompatActivity {


    /** The exit dialog's theme. */
    private static final int th = AlertDialog.THEME_TRADITIONAL;
    /**
     * Interstitial requested in onCreate. ChooseClickListener shows it if isLoaded() holds and
     * opens the picker directly otherwise.
     */
    InterstitialAd mAd;
    /**
     * Starts true and is set false after the first hand-off to MainActivity. checkKeyboardEnabled
     * is reached from several callbacks, and these can still fire after finish() has been called.
     */
    Boolean mNavigatetoMain=true;
    /**
     * Latest native ad drawn on screen. It is null until one loads and is released in onDestroy.
     */
    UnifiedNativeAd nativeAd;

    /**
     * Binds each asset view to adView by id, fills it from nativeAd, then registers the ad. Every
     * id must exist in adView's layout, because each looked-up view is used without a null check.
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

        // Body, call to action, price, store, rating and advertiser all follow this pattern. An
        // absent asset becomes INVISIBLE so the layout keeps its shape; a present one is filled
        // and made visible.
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


        // Only the icon uses GONE, so its space collapses when the ad has no icon.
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


        // Registered after the asset views are set and filled, so the ad is tied to views that
        // already show its content.
        adView.setNativeAd(nativeAd);
        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The registered callback adds nothing beyond the default onVideoEnd.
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
     * Requests one native ad from the native_start unit. On success it is stored for onDestroy and
     * drawn into nativeAdview, or released at once if the screen is already destroyed; a failure
     * is only logged, and the layout keeps whatever nativeAdview shows.
     */
    private void loadNativeAd()
    {
        AdLoader.Builder builder = new AdLoader.Builder(this , getResources().getString(R.string.native_start));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The ad arrives asynchronously and may do so after onDestroy has run. It is
                // released here because onDestroy would no longer see it.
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

    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly; only the dialog's Yes button does.
        showExitDialog();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        // finish() does not stop onCreate, so the rest of setup still runs after a hand-off. The
        // flag keeps the later call from starting MainActivity a second time.
        checkKeyboardEnabled();

        Button choseButton = findViewById(R.id.choosebtn);
        // Requested early so it may be ready by the time the button is clicked.
        mAd = new InterstitialAd(this);
        mAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mAd.loadAd(new AdRequest.Builder().build());


        //btn anim
        Animation myanim;
        myanim = AnimationUtils.loadAnimation( getApplicationContext() , R.anim.anim_translate);
        choseButton.startAnimation(myanim);

        // The listener also replaces mAd's AdListener on each click, so opening the picker after
        // the interstitial closes depends on this handler.
        choseButton.setOnClickListener(new ChooseClickListener(this));
        checkKeyboardEnabled();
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
        super.onResume();
        checkKeyboardEnabled();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus comes back when the input method picker closes, so a switch made in the
        // picker is picked up here.
        checkKeyboardEnabled();
    }

    /**
     * Builds a new dialog each time it is called and loads a fresh banner from the adss layout
     * into it. No only dismisses the dialog.
     */
    void showExitDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, th);

        LayoutInflater layoutInflaterAndroid = getLayoutInflater();

        builder.setTitle("Are you Sure you want to Exit without switch keyboard?");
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
                // The market scheme needs a store app. Without one, ActivityNotFoundException
                // sends the user to the web listing instead.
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


    /**
     * DEFAULT_INPUT_METHOD holds the current keyboard's component id, which starts with its
     * package name. contains() therefore tells whether this app's keyboard is the one in use.
     */
    public void checkKeyboardEnabled() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

        if (id.contains(getPackageName()) && mNavigatetoMain) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing after startActivity takes this screen off the back stack, so back from
            // MainActivity does not return here.
            finish();
            mNavigatetoMain = false;
        }
    }
}
