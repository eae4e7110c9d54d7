/*
 * Keeps one onboarding interstitial in a process-wide singleton. loadInterstitial or loadInterMAX
 * fetches a MAX ad. showInterstitial then shows that ad, hands off to the IntersOnBoardingAM ad,
 * or just calls the callback's onChangeScreen. If the MAX ad fails to load or display, an
 * IntersOnBoardingAM load starts and interstitialAd is cleared, so a later show falls through to
 * that ad. While a MAX ad is shown, a WhiteResumeDialog covers the screen. It is removed after the
 * ad closes, and the callback stored by showInters is told to change screen.
 */
package com.module.max_configs.network.max.inters;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.module.max_configs.network.am.inters.IntersOnBoardingAM;
import com.module.max_configs.network.interfaces.SetOnChangeScreenOpenApp;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class InterOnBoardingMAX {
    /**
     * Created lazily on the first getInstance call, so every caller shares the same ad, dialog and
     * callback state.
     */
    private static InterOnBoardingMAX interOnBoardingMAX;
    /**
     * Null until loadInterMAX runs, and set back to null when loading or display fails. Each
     * loadInterMAX call replaces it with a new ad object.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * True only between onAdDisplayed and onAdHidden, so other code can read it to know the MAX ad
     * is on screen.
     */
    public boolean isShowInters = false;
    private WhiteResumeDialog mWhiteResumeDialog;

    /**
     * Set by showInters and read later in onAdHidden and onAdDisplayFailed, so only the callback
     * from the most recent showInters call is notified when the ad ends.
     */
    private SetOnChangeScreenOpenApp callBack;

    public static InterOnBoardingMAX getInstance() {
        if (interOnBoardingMAX == null) {
            interOnBoardingMAX = new InterOnBoardingMAX();
        }
        return interOnBoardingMAX;
    }



    /**
     * Returns without loading if the user has the no-ads purchase or there is no internet. The
     * listeners below capture this activity for tracking and the fallback load.
     */
    public void loadInterMAX(final Activity activity) {
        Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: ");
        if (PurchaseUtils.isNoAds(activity)) return;
        Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: 1");
        if (!InternetUtils.checkInternet(activity))
            return;
        Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: 2");
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERS_ONBOARDING_AD_UNIT_ID", activity);
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: onAdRevenuePaid");
                FBTracking.eventAdImpression(activity, ad);
            }
        });
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: onAdLoaded");
                // Only tracks the load; nothing is shown here, because showInterstitial shows the
                // ad later once isReady is true.
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: onAdDisplayed");
                isShowInters = true;
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: onAdHidden");
                isShowInters = false;
                FirebaseQuery.setHomeResume(activity, false);
                // The callback runs 800 ms after the ad closes, and the cover dialog is dismissed
                // 500 ms after that. The dialog stays up for about 1.3 s in all while the next
                // screen opens beneath it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: run");
                        if (callBack != null) {
                            callBack.onChangeScreen();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                            }
                        }, 500);
                    }
                }, 800);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: onAdClicked");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: onAdLoadFailed");
                // Falls back to the IntersOnBoardingAM network. Clearing interstitialAd makes
                // showInterstitial and showInters check that ad instead.
                IntersOnBoardingAM.getInstance().loadAM(activity);
                interstitialAd = null;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e("TAGGGG", "InterOnBoardingMAX: loadInterMAX: onAdDisplayFailed");
                IntersOnBoardingAM.getInstance().loadAM(activity);
                interstitialAd = null;
                // No ad is shown: the cover dialog goes and the screen changes.
                mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                if (callBack != null) {
                    callBack.onChangeScreen();
                }
            }
        });
        interstitialAd.loadAd();
    }

    //Show Inters
    private void showInters(final Activity activity, final SetOnChangeScreenOpenApp mCallBack) {
        // Shows the cover dialog, waits 500 ms, then shows the MAX ad. If no MAX ad is held, it
        // tries the IntersOnBoardingAM ad, or navigates directly.
        Log.e("TAGGGG", "InterOnBoardingMAX: showInters: 1");
        this.callBack = mCallBack;
        if (interstitialAd != null) {
            Log.e("TAGGGG", "InterOnBoardingMAX: showInters: 2");
            try {
                Log.e("TAGGGG", "InterOnBoardingMAX: showInters: 3");
                // The cover is shown only with internet. Any exception from creating or showing
                // the dialog is caught, so the ad is still shown afterwards.
                if (InternetUtils.checkInternet(activity)) {
                    // Created only once and reused until onAdHidden or onAdDisplayFailed
                    // dismisses it and sets it back to null.
                    if (mWhiteResumeDialog == null) {
                        mWhiteResumeDialog = new WhiteResumeDialog(activity);
                        mWhiteResumeDialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_ad_eligible");
            try {
                Log.e("TAGGGG", "InterOnBoardingMAX: showInters: 4");
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed_");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If showAd throws, the catch navigates with the mCallBack parameter, which is the
            // same callback just stored in callBack.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("TAGGGG", "InterOnBoardingMAX: showInters: 5");
                    try {
                        Log.e("TAGGGG", "InterOnBoardingMAX: showInters: 6");
                        interstitialAd.showAd();
                    } catch (Exception e) {
                        Log.e("TAGGGG", "InterOnBoardingMAX: showInters: 7");
                        if (mCallBack != null) {
                            mCallBack.onChangeScreen();
                        }
                    }
                }
            }, 500);
        } else {
            // The same fallback order as in showInterstitial: the IntersOnBoardingAM ad if it has
            // one, otherwise plain navigation.
            if (IntersOnBoardingAM.getInstance().interstitialAd != null){
                Log.e("TAGGGG", "InterOnBoardingMAX: showInters: 8");
                IntersOnBoardingAM.getInstance().showIntersInScreen(activity,mCallBack);
            }
            else {
                Log.e("TAGGGG", "InterOnBoardingMAX: showInters: 9");
                if (mCallBack != null) {
                    mCallBack.onChangeScreen();
                }
            }
        }
    }

    /**
     * Picks the network from the remote flag: MAX when FirebaseQuery.getEnableMAX is true,
     * otherwise IntersOnBoardingAM. loadInterMAX repeats the no-ads and internet checks.
     */
    public void loadInterstitial(Activity activity) {
        Log.e("TAGGGG", "InterOnBoardingMAX: loadInterstitial: 1");
        if (PurchaseUtils.isNoAds(activity))
            return;
        Log.e("TAGGGG", "InterOnBoardingMAX: loadInterstitial: 2");

        if (!InternetUtils.checkInternet(activity)){
            return;
        }
        Log.e("TAGGGG", "InterOnBoardingMAX: loadInterstitial: 3");
        if (FirebaseQuery.getEnableMAX(activity)){
            Log.e("TAGGGG", "InterOnBoardingMAX: loadInterstitial: 4");
            loadInterMAX(activity);
        }else {
            Log.e("TAGGGG", "InterOnBoardingMAX: loadInterstitial: 5");
            IntersOnBoardingAM.getInstance().loadAM(activity);
        }

    }


    /**
     * Every path ends in either an ad being shown or a direct onChangeScreen call. Home resume is
     * turned off before any check runs.
     */
    public void showInterstitial(Activity activity, SetOnChangeScreenOpenApp mCallBack) {
        Log.e("TAGGGG", "InterOnBoardingMAX: showInterstitial: 1");
        FirebaseQuery.setHomeResume(activity, false);
        if (!InternetUtils.checkInternet(activity)) {
            Log.e("TAGGGG", "InterOnBoardingMAX: showInterstitial: 10");
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
            return;
        }
        Log.e("TAGGGG", "InterOnBoardingMAX: showInterstitial: 2");

        // A true value from FirebaseQuery.getEnableAds skips the ad and navigates at once, the
        // same as the no-internet and no-ads cases.
        if (FirebaseQuery.getEnableAds(activity)) {
            Log.e("TAGGGG", "InterOnBoardingMAX: showInterstitial: 9");
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
            return;
        }
        Log.e("TAGGGG", "InterOnBoardingMAX: showInterstitial: 3");
        if (PurchaseUtils.isNoAds(activity)) {
            Log.e("TAGGGG", "InterOnBoardingMAX: showInterstitial: 8");
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
            return;
        }
        Log.e("TAGGGG", "InterOnBoardingMAX: showInterstitial: 4");

        // The order is this MAX ad once it is ready, then IntersOnBoardingAM's loaded ad, then
        // plain navigation.
        if (interstitialAd != null && interstitialAd.isReady()) {
            Log.e("TAGGGG", "InterOnBoardingMAX: showInterstitial: 5");
            showInters(activity,mCallBack);
        } else {
            if (IntersOnBoardingAM.getInstance().interstitialAd != null)
            {
                Log.e("TAGGGG", "InterOnBoardingMAX: showInterstitial: 6");
                IntersOnBoardingAM.getInstance().showIntersInScreen(activity,mCallBack);
            }else {
                Log.e("TAGGGG", "InterOnBoardingMAX: showInterstitial: 7");
                if (mCallBack != null) {
                    mCallBack.onChangeScreen();
                }
            }

      }
    }



}
