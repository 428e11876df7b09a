/*
 * Shows a native ad as a settings row. Each call to onCreateView inflates the ad layout, starts an
 * AdLoader for the unit id held in a string resource, and returns the view at once. The ad arrives
 * later in the loaded listener, which destroys the ad held in nativeAd, stores the new one, fills
 * the ad view through populateNativeAdView and puts it into the placeholder. A failed load hides
 * the placeholder instead. The preference keeps a single nativeAd, so a newer view's ad replaces
 * and destroys the older one.
 */
package com.zennobex;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.all.language.keyboard.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdPreference extends Preference {

    public AdPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPreference(Context context) {
        super(context, null);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // The superclass view is discarded; only the inflated ad layout is returned.
        super.onCreateView(parent);
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the attach flag has no effect, and the returned view is the root of
        // the layout.
        View view = inflater.inflate(R.layout.ad_layout, null, true);

        final AdLoader.Builder builder = new AdLoader.Builder(this.getContext(),
                this.getContext().getResources().getString(R.string.native_start));

        // Assigned before loading starts; both listeners below keep to this row's container.
        final FrameLayout container = adContainer = view.findViewById(R.id.fl_adplaceholder);

        // Runs once the ad is ready, which is after onCreateView has already returned the view.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Release the previously shown ad before replacing it.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                // The ad view is taken from the same inflated layout this listener was created
                // for.
                UnifiedNativeAdView adView = view.findViewById(R.id.ad_view);

                populateNativeAdView(unifiedNativeAd, adView);

                // Clearing first keeps the placeholder to a single child whenever an ad arrives.
                container.removeAllViews();
                container.addView(adView);
            }

        });

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();

        // Video ads start muted.
        VideoOptions.Builder videoOptions = new VideoOptions.Builder()
                .setStartMuted(true);

        adOptions.setVideoOptions(videoOptions.build());

        builder.withNativeAdOptions(adOptions.build());

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Only the placeholder is hidden; the rest of the row stays as it was inflated.
                container.setVisibility(View.GONE);
            }
        };
        builder.withAdListener(adListener);

        AdLoader adLoader = builder.build();
        // Loading runs asynchronously; the view is returned before any ad is available.
        adLoader.loadAd(new AdRequest.Builder().build());

        return view;
    }

    /**
     * Registers each asset view with the ad view and then fills it, so the SDK knows which view
     * shows which asset. Views for assets the ad lacks are hidden.
     */
    public void populateNativeAdView(UnifiedNativeAd nativeAd,
                                     UnifiedNativeAdView adView) {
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

        // Hide the views of assets the ad does not provide.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the button's space, unlike the GONE used for body, icon, store,
            // rating and advertiser; price is handled the same way.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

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
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating is a Double, so null means the ad has no rating; it is narrowed to float for
        // the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bound only after all asset views are set and filled, so the ad is tied to the finished
        // view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Callbacks are attached only for ads with video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoCallbacks(this));
        }
    }

    /**
     * Placeholder of the most recently created view; each load's listeners use their own captured
     * copy instead.
     */
    FrameLayout adContainer;

    // The native ad currently shown.
    public UnifiedNativeAd nativeAd;
}
