/*
 * Loads a single native ad with the Google Mobile Ads AdLoader and keeps it in a static field
 * shared by every caller. loadNativeGA only preloads it, with the id from getIdNativeAM.
 * loadAndShowNativeGA loads with the id from getIdNativeCollapse and displays the ad through
 * showAds once it arrives. Both return early, hiding the shimmer placeholder, when the collapse
 * flag is off, when an ad is already held, when the no-ads or getEnableAds checks fail, or when
 * there is no connection. showAds inflates the native_collapse layout, fills it with
 * populateNativeAdView and adds a close button. hasShowAds and setNull read and reset the held ad,
 * and paid events are passed to AdjustTracking as revenue.
 */
package com.module.max_configs.network.am.natives.admob;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.module.max_configs.R;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AdjustTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeCollapseAM {
    private static NativeCollapseAM nativeCollapseAM;
    /**
     * Static and shared by all activities. While it is non-null, both load methods return without
     * making a new request, so one loaded ad is reused until setNull or a load failure clears it.
     */
    private static NativeAd nativeAds;
    public static NativeCollapseAM getInstance() {
        if (nativeCollapseAM == null) {
            nativeCollapseAM = new NativeCollapseAM();
        }
        return nativeCollapseAM;
    }

    private NativeCollapseAM() {

    }

    /**
     * Binds each asset view by its id in the inflated layout and fills only the views that exist.
     * When an asset is missing, body, call to action, price, store, stars and advertiser become
     * INVISIBLE and keep their space, while the icon becomes GONE. Any exception, such as a view
     * of an unexpected type failing its cast, is printed and leaves the view partly filled.
     * setNativeAd is called last, once all assets are set.
     */
    private void populateNativeAdView(NativeAd nativead, NativeAdView adView) {
        try {
            //Set the media view.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            // The headline has no null branch, so the returned text is set as is.
            if (adView.getHeadlineView() != null) {
                ((TextView) adView.getHeadlineView()).setText(nativead.getHeadline());
            }
            if (adView.getMediaView() != null) {
                adView.getMediaView().setMediaContent(nativead.getMediaContent());
            }
            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (adView.getBodyView() != null) {
                if (nativead.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativead.getBody());
                }
            }

            if (adView.getCallToActionView() != null) {
                if (nativead.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getCallToActionView()).setText(nativead.getCallToAction());
                }
            }

            if (adView.getIconView() != null) {
                if (nativead.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            nativead.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getPriceView() != null) {
                if (nativead.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativead.getPrice());
                }
            }

            if (adView.getStoreView() != null) {
                if (nativead.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativead.getStore());
                }
            }

            if (adView.getStarRatingView() != null) {
                if (nativead.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativead.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getAdvertiserView() != null) {
                if (nativead.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativead.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
            }

            // The lifecycle callback only calls super, so video end adds no behaviour of its own.
            if (nativead.getMediaContent() != null) {
                VideoController vc = nativead.getMediaContent().getVideoController();

                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(
                            new VideoController.VideoLifecycleCallbacks() {
                                @Override
                                public void onVideoEnd() {
                                    // Publishers should allow native ads to complete video playback before
                                    // refreshing or replacing them with another ad in the same UI location.
                                    super.onVideoEnd();
                                }
                            });
                }
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad. The SDK will populate the adView's MediaView
            // with the media content from this native ad.
            adView.setNativeAd(nativead);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * Preloads only: on success the ad is stored but not shown, and the shimmer is left unchanged.
     * The shimmer is hidden only on the paths that return without a request.
     */
    public void loadNativeGA(final Activity activity) {
        try {
            ShimmerFrameLayout shimmerFrameLayout = activity.findViewById(R.id.shimmer_native);
            // The checks run in this order: the collapse flag, then an ad already held, then the
            // purchase and getEnableAds checks, then the connection.
            if (!FirebaseQuery.getEnableNativeCollapse(activity)) {
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                return;
            }
            if (nativeAds != null) {
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                return;
            }
            if (!PurchaseUtils.isNoAds(activity) && !FirebaseQuery.getEnableAds(activity)) {
                if (InternetUtils.checkInternet(activity)) {
                    // This method uses the getIdNativeAM unit id, while loadAndShowNativeGA uses
                    // getIdNativeCollapse. Whichever finishes first fills the shared field.
                    AdLoader.Builder builder = new AdLoader.Builder(activity, FirebaseQuery.getIdNativeAM(activity));
                    builder.forNativeAd(nativeAd -> {
                        nativeAds = nativeAd;
                        nativeAds.setOnPaidEventListener(adValue -> {
                            // The SDK reports value in micros, so for example 1250000 micros
                            // becomes 1.25 in the currency given by getCurrencyCode.
                            double revenue = adValue.getValueMicros() / 1000000.0;
                            ResponseInfo responseInfo = nativeAd.getResponseInfo();
                            AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                            AdjustTracking.adjustTrackingRev(revenue, adValue.getCurrencyCode(), loadedAdapterResponseInfo.getAdSourceName());
                        });
                        Log.e("TAG", "onNativeAdLoaded: ");

                    });
                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the failure by logging, altering the UI, and so on.
                            nativeAds = null;
                            Log.e("TAG", "onAdFailedToLoad: ");
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdImpression() {
                        }
                    });


                    // Default video options; the builder sets nothing beyond them.
                    VideoOptions videoOptions = new VideoOptions.Builder()
                            .build();

                    NativeAdOptions adOptions = new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build();
                    AdLoader adLoader = builder.withNativeAdOptions(adOptions).build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same gates as loadNativeGA. If an ad is already held, it returns without showing
     * it, so the caller has to call showAds itself in that case.
     */
    public void  loadAndShowNativeGA(Activity activity, final LinearLayout lnNativeAd,onResultClick onResultClick) {
        try {
            ShimmerFrameLayout shimmerFrameLayout = activity.findViewById(R.id.shimmer_native);
            if (!FirebaseQuery.getEnableNativeCollapse(activity)) {
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                return;
            }
            if (nativeAds != null) {

                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                return;
            }
            if (!PurchaseUtils.isNoAds(activity) && !FirebaseQuery.getEnableAds(activity)) {
                if (InternetUtils.checkInternet(activity)) {
                    AdLoader.Builder builder = new AdLoader.Builder(activity, FirebaseQuery.getIdNativeCollapse(activity));
                    builder.forNativeAd(nativeAd -> {
                        nativeAds = nativeAd;
                        nativeAds.setOnPaidEventListener(adValue -> {
                            double revenue = adValue.getValueMicros() / 1000000.0;
                            ResponseInfo responseInfo = nativeAd.getResponseInfo();
                            AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                            AdjustTracking.adjustTrackingRev(revenue, adValue.getCurrencyCode(), loadedAdapterResponseInfo.getAdSourceName());
                        });
                        Log.e("TAG", "onNativeAdLoaded: ");

                        // Runs inside the load callback, so the ad appears in lnNativeAd only
                        // after it has loaded, using the activity captured at call time.
                        showAds(activity,lnNativeAd,onResultClick);
                    });
                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the failure by logging, altering the UI, and so on.
                            nativeAds = null;
                            Log.e("TAG", "onAdFailedToLoad: ");
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdImpression() {
                        }
                    });


                    VideoOptions videoOptions = new VideoOptions.Builder()
                            .build();

                    NativeAdOptions adOptions = new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build();
                    AdLoader adLoader = builder.withNativeAdOptions(adOptions).build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no ad is held. Each call inflates a fresh view and replaces everything in
     * lnNativeAd, so the same held ad can be placed again on another screen.
     */
    public void showAds(Activity activity, final LinearLayout lnNativeAd, onResultClick onResultClick) {
        try {
            if (nativeAds != null) {
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_collapse, null);
                populateNativeAdView(nativeAds, nativeAdView);
                lnNativeAd.removeAllViews();
                lnNativeAd.addView(nativeAdView);
                // If the layout has no all_ads view, the NullPointerException is caught below
                // after the ad view has already been added.
                ConstraintLayout all_ads = nativeAdView.findViewById(R.id.all_ads);
                all_ads.setVisibility(View.VISIBLE);
                CardView closeView = nativeAdView.findViewById(R.id.iv_close_collapse);
                // The close button is shown only when the layout has a media view. Pressing it
                // hides the media and all_ads and notifies the caller, but the ad stays held in
                // nativeAds.
                if(closeView != null){
                    if (nativeAdView.getMediaView() == null) {
                        closeView.setVisibility(View.GONE);
                    }else {
                        nativeAdView.getMediaView().setVisibility(View.VISIBLE);
                        closeView.setVisibility(View.VISIBLE);
                    }
                    closeView.setOnClickListener(v -> {
                        if (nativeAdView.getMediaView() != null){
                            nativeAdView.getMediaView().setVisibility(View.GONE);
                            all_ads.setVisibility(View.GONE);
                            if (onResultClick != null) onResultClick.onClickClose();
                        }
                    });
                }else {
                    // Without a close button, the media view, if present, is simply made visible.
                    if (nativeAdView.getMediaView() != null) {
                        nativeAdView.getMediaView().setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after the close button has hidden the ad.
     */
    public interface onResultClick{
        void onClickClose();
    }


    /**
     * Returns true only when the collapse flag is on, an ad is held, getEnableAds is false,
     * getEnableNative is true and isNoAds is false. It does not check the connection.
     */
    public boolean hasShowAds(Activity activity){
        if (!FirebaseQuery.getEnableNativeCollapse(activity) || nativeAds == null) {
            return false;
        }
        if (FirebaseQuery.getEnableAds(activity) || !FirebaseQuery.getEnableNative(activity) || PurchaseUtils.isNoAds(activity)) {
            return false;
        }
        return true;
    }

    /**
     * Drops the held ad, so the next load call makes a new request and hasShowAds returns false
     * until then.
     */
    public void setNull() {
        nativeAds = null;
    }
}
