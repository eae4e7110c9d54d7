/*
 * Shows the MAX interstitial on the language screen, through one lazily created instance, and
 * reports to a SetOnChangeScreenOpenApp whose onChangeScreen takes no argument. It follows the
 * same load, show and cover-dialog flow as the in-app version, but it has no cooldown, no show
 * counter and no reload after a close. A load or display failure loads IntersLanguage2AM, while
 * loadInterstitial with MAX turned off loads IntersLanguageAM. Before calling showAd, showInters
 * checks isReady, and an ad that is not ready leads straight to onChangeScreen.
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
import com.module.max_configs.network.am.inters.IntersLanguage2AM;
import com.module.max_configs.network.am.inters.IntersLanguageAM;
import com.module.max_configs.network.interfaces.SetOnChangeScreenOpenApp;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class InterLanguageMAX {
    private static InterLanguageMAX interLanguageMAX;
    private MaxInterstitialAd interstitialAd;

    /**
     * Static and set at the start of showInterstitial before any check, so it always holds the
     * latest caller; the ad listener reads it when the ad closes or fails to display.
     */
    private static SetOnChangeScreenOpenApp callBack;
    public boolean isShowInters = false;
    private WhiteResumeDialog mWhiteResumeDialog;

    public static InterLanguageMAX getInstance() {
        if (interLanguageMAX == null) {
            interLanguageMAX = new InterLanguageMAX();
        }
        return interLanguageMAX;
    }

    /**
     * Each call replaces interstitialAd with a new instance, and the listener captures this
     * Activity.
     */
    public void loadInterMAX(Activity activity) {
        if (PurchaseUtils.isNoAds(activity)) {
            return;
        }

        if (!InternetUtils.checkInternet(activity)) {
            return;
        }

        Log.e("TAG", "loadInterMAX: 1");
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTER_AD_UNIT_ID", activity);
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                FBTracking.eventAdImpression(activity, ad);
            }
        });
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.e("TAG", "onAdLoaded: ");
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                isShowInters = true;
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Nothing is reloaded here, so interstitialAd keeps the hidden instance. A later
                // showInterstitial goes to showInters again, shows the cover, finds isReady false
                // after 500 ms, dismisses the cover and calls onChangeScreen.
                isShowInters = false;

                FirebaseQuery.setHomeResume(activity, false);
                Log.e("TAGLANGUAGE", "onAdHidden: 1");
                // The callback runs 800 ms after the close and the cover is dismissed 500 ms
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAGLANGUAGE", "onAdHidden: 2");
                        if (callBack != null) {
                            callBack.onChangeScreen();
                        }

                        // Dismiss the cover dialog only after the next screen has been opened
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

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("TAG", "onAdLoadFailed: ");
                IntersLanguage2AM.getInstance().loadAM(activity);
                interstitialAd = null;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e("TAG", "onAdDisplayFailed: ");
                IntersLanguage2AM.getInstance().loadAM(activity);
                // Nulling the field sends later show requests to the AM fallback check or to an
                // immediate onChangeScreen.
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

    /**
     * Unlike the in-app version, there is no time gap between ads and nothing is counted, so each
     * call with a non-null ad puts up the cover and tries to show.
     */
    private void showInters(Activity activity, SetOnChangeScreenOpenApp mCallBack) {
        if (interstitialAd != null) {
            Log.e("TAG", "showInters: 1");
            try {
                if (InternetUtils.checkInternet(activity) && mWhiteResumeDialog == null) {
                    mWhiteResumeDialog = new WhiteResumeDialog(activity);
                    mWhiteResumeDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_ad_eligible");

            try {

                // The event name has no count suffix here.
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed_");
            } catch (Exception e) {
                e.printStackTrace();
            }


            // 500 ms after the dialog appears, showAd runs only if the ad is ready. An ad that is
            // not ready, or an exception, leads to onChangeScreen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        Log.e("TAG", "run: ");
                        if(interstitialAd.isReady()) {
                            interstitialAd.showAd();
                        } else {
                            // The field is nulled after dismiss so the next showInters can create
                            // a new cover dialog.
                            if (mWhiteResumeDialog != null) {
                                mWhiteResumeDialog.dismiss();
                                mWhiteResumeDialog = null;
                            }
                            if (mCallBack != null) {
                                mCallBack.onChangeScreen();
                            }
                        }

                    } catch (Exception e) {
                        // This also catches a NullPointerException when a failure callback has set
                        // interstitialAd to null during the 500 ms wait.
                        Log.e("TAG", "catch: ");
                        if (mCallBack != null) {
                            mCallBack.onChangeScreen();
                        }
                    }
                }
            }, 500);
        } else {
            if (IntersLanguageAM.getInstance().interstitialAd != null) {
                Log.e("TAG", "showInters: 2");
                IntersLanguage2AM.getInstance().showIntersInScreen(activity, mCallBack);
            } else {
                Log.e("TAG", "showInters: 3");
                if (mCallBack != null) {
                    mCallBack.onChangeScreen();
                }
            }

        }
    }

    /**
     * The remote getEnableMAX flag picks MAX or the IntersLanguageAM load; no-ads users and
     * offline devices load nothing.
     */
    public void loadInterstitial(Activity activity) {
        if (PurchaseUtils.isNoAds(activity)) {
            return;
        }

        if (!InternetUtils.checkInternet(activity)) {
            return;
        }

        if (FirebaseQuery.getEnableMAX(activity)) {
            Log.e("TAG", "loadInterstitial: max");
            loadInterMAX(activity);
        } else {
            Log.e("TAG", "loadInterstitial: am");
            IntersLanguageAM.getInstance().loadAM(activity);
        }
    }

    public void showInterstitial(Activity activity, SetOnChangeScreenOpenApp mCallBack) {
        callBack = mCallBack;


        // Cleared before the checks, so it is reset even when no ad is shown.
        FirebaseQuery.setHomeResume(activity, false);

        if (!InternetUtils.checkInternet(activity)) {
            Log.e("TAG", "showInterstitial: 7");
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
            return;
        }

        // The checks run in this order: connectivity, getEnableAds, no-ads. Each early exit calls
        // onChangeScreen at once.
        if (FirebaseQuery.getEnableAds(activity)) {
            Log.e("TAG", "showInterstitial: 6");
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
            return;
        }


        if (PurchaseUtils.isNoAds(activity)) {
            Log.e("TAG", "showInterstitial: 5");
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
            return;
        }

        Log.e("TAG", "showInterstitial: 1");

        // A MAX ad, loaded or not yet ready, comes first, then a loaded IntersLanguage2AM ad; with
        // neither, the screen changes without an ad and no new load starts.
        if (interstitialAd != null) {
            Log.e("TAG", "showInterstitial: 2");
            showInters(activity, mCallBack);
        } else if (IntersLanguage2AM.getInstance().interstitialAd != null) {
            Log.e("TAG", "showInterstitial: 3");
            IntersLanguage2AM.getInstance().showIntersInScreen(activity, mCallBack);

        } else {
            Log.e("TAG", "showInterstitial: 4");
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
        }
    }
}
