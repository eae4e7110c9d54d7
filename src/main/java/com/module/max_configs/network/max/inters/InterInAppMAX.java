/*
 * Shows AppLovin MAX interstitial ads at in-app screen changes, through one lazily created
 * instance, and falls back to the IntersInAppAM ad. loadInterstitial uses a remote flag to choose
 * MAX or AM. loadInterMAX builds a new MaxInterstitialAd whose listener logs analytics, reloads
 * after a close, and on load or display failure nulls the ad and loads the AM one.
 * showInterstitial checks connectivity, a remote flag and the no-ads purchase, then shows the MAX
 * ad through showInters, hands off to the AM ad, or reports onChangeScreen(false) at once. A
 * WhiteResumeDialog covers the screen while a MAX ad shows, and it is dismissed after the caller
 * is told to change screen.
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
import com.module.max_configs.network.am.inters.IntersInAppAM;
import com.module.max_configs.network.interfaces.SetOnChangeScreen;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

/**
 * getInstance creates the instance without any locking, so the single shared instance depends on
 * all calls coming from one thread.
 */
public class InterInAppMAX {
    private static InterInAppMAX interInAppMAX;
    private MaxInterstitialAd interstitialAd;
    /**
     * Set in onAdHidden and compared with the remote cooldown in showInters; while it is zero, no
     * close has been recorded yet.
     */
    private long lastCloseTime = 0;
    /**
     * Stored by showInters and read by the ad listener, so onAdHidden and onAdDisplayFailed report
     * to the caller that most recently asked to show.
     */
    private SetOnChangeScreen callBack;
    private int countShowInter = 0;
    /**
     * True from onAdDisplayed until onAdHidden, so other code can tell that an interstitial is on
     * screen.
     */
    public boolean isShowInters = false;
    /**
     * Null when no cover is showing; showInters creates one only while it is null.
     */
    private WhiteResumeDialog mWhiteResumeDialog;

    public static InterInAppMAX getInstance() {
        if (interInAppMAX == null) {
            interInAppMAX = new InterInAppMAX();
        }
        return interInAppMAX;
    }

    /**
     * Each call replaces interstitialAd with a new instance, even if one is already loaded. The
     * listeners capture this Activity, so their analytics calls and the reload in onAdHidden use
     * it too.
     */
    public void loadInterMAX(Activity activity) {
        Log.e("TAGGGG", "InterInAppMAX: loadInterMAX: ");

        if (PurchaseUtils.isNoAds(activity)) {
            return;
        }
        Log.e("TAGGGG", "InterInAppMAX: loadInterMAX: 1");

        if (!InternetUtils.checkInternet(activity)) {
            return;
        }
        Log.e("TAGGGG", "InterInAppMAX: loadInterMAX: 2");

        interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTER_AD_UNIT_ID", activity);
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                Log.e("TAGGGG", "InterInAppMAX: loadInterMAX: 3");

                FBTracking.eventAdImpression(activity, ad);
            }
        });
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.e("TAGGGG", "InterInAppMAX: loadInterMAX: onAdLoaded");

                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");


            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.e("TAGGGG", "InterInAppMAX: loadInterMAX: onAdDisplayed");
                isShowInters = true;
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.e("TAGGGG", "InterInAppMAX: loadInterMAX: onAdHidden");
                isShowInters = false;
                // Reloading right after the close gives the next showInterstitial a ready MAX ad;
                // this replaces the instance that was just hidden.
                loadInterMAX(activity);
                FirebaseQuery.setHomeResume(activity, false);
                // Starts the cooldown window that showInters checks.
                lastCloseTime = System.currentTimeMillis();

                // The callback runs 800 ms after the close and the cover goes 500 ms after that,
                // about 1300 ms after onAdHidden.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onChangeScreen(true);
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
                Log.e("TAGGGG", "InterInAppMAX: loadInterMAX: onAdClicked");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("TAGGGG", "InterInAppMAX: loadInterMAX: onAdLoadFailed");

                IntersInAppAM.getInstance().loadAM(activity);
                // With the field null, showInterstitial moves on to the AM ad, or to
                // onChangeScreen(false), until loadInterMAX runs again.
                interstitialAd = null;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e("TAGGGG", "InterInAppMAX: loadInterMAX: onAdDisplayFailed");

                IntersInAppAM.getInstance().loadAM(activity);
                interstitialAd = null;
                // No ad is shown: the cover dialog goes and the caller moves on.
                mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                if (callBack != null) {
                    callBack.onChangeScreen(false);
                }
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * The callback is stored before any check, so the listener of the current ad reports to this
     * caller even when the ad comes from an earlier load.
     */
    private void showInters(Activity activity, SetOnChangeScreen mCallBack) {
        Log.e("TAGGGG", "InterInAppMAX: showInters: ");

        callBack = mCallBack;
        if (interstitialAd != null) {
            Log.e("TAGGGG", "InterInAppMAX: showInters: 1");

            // Skip the ad if the previous one was closed too recently
            long time = Long.valueOf(FirebaseQuery.getTimeShowInters(activity));
            if (System.currentTimeMillis() - lastCloseTime < time) {


                Log.e("TAGGGG", "InterInAppMAX: showInters: 5");


                if (mCallBack != null) {
                    mCallBack.onChangeScreen(false);
                }

                return;
            }
            Log.e("TAGGGG", "InterInAppMAX: showInters: 2");

            try {
                Log.e("TAGGGG", "InterInAppMAX: showInters: 3");

                // Only one cover dialog exists at a time. It is dismissed in onAdHidden or
                // onAdDisplayFailed.
                if (InternetUtils.checkInternet(activity) && mWhiteResumeDialog == null) {
                    mWhiteResumeDialog = new WhiteResumeDialog(activity);
                    mWhiteResumeDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_ad_eligible");

            try {
                Log.e("TAGGGG", "InterInAppMAX: showInters: 4");

                // A stored count of 2 becomes 3 and logs af_inters_displayed_3; a negative stored
                // count is neither raised nor saved, and it is used unchanged in the event name.
                countShowInter = FirebaseQuery.getCountShow(activity);
                if (countShowInter >= 0) {
                    countShowInter++;
                    FirebaseQuery.setCountShow(activity, countShowInter);
                }
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed_" + countShowInter);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // showAd waits 500 ms so the cover dialog is on screen first; if showAd throws, the
            // caller is told false.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        Log.e("TAGGGG", "InterInAppMAX: showInters: run: " + interstitialAd);
                        interstitialAd.showAd();

                    } catch (Exception e) {
                        if (mCallBack != null) {
                            mCallBack.onChangeScreen(false);
                        }
                    }
                }
            }, 500);
        } else {
            if (IntersInAppAM.getInstance().interstitialAd != null) {
                Log.e("TAGGGG", "InterInAppMAX: showInters: 6");

                loadInterMAX(activity);
                IntersInAppAM.getInstance().showIntersInScreen(activity, mCallBack);
            } else {
                Log.e("TAGGGG", "InterInAppMAX: showInters: 7");
                loadInterMAX(activity);
                if (mCallBack != null) {
                    mCallBack.onChangeScreen(false);
                }
            }

        }
    }

    /**
     * The network is chosen once, at load time, from the getEnableMAX flag; no-ads users and
     * offline devices load nothing.
     */
    public void loadInterstitial(Activity activity) {
        Log.e("TAGGGG", "InterInAppMAX: loadInterstitial: 1");

        if (PurchaseUtils.isNoAds(activity)) {
            return;
        }
        Log.e("TAGGGG", "InterInAppMAX: loadInterstitial: 2");

        if (!InternetUtils.checkInternet(activity)) {
            return;
        }

        Log.e("TAGGGG", "InterInAppMAX: loadInterstitial: 3");

        if (FirebaseQuery.getEnableMAX(activity)) {
            Log.e("TAGGGG", "InterInAppMAX: loadInterstitial: 4");

            loadInterMAX(activity);
        } else {

            Log.e("TAGGGG", "InterInAppMAX: loadInterstitial: 5");

            IntersInAppAM.getInstance().loadAM(activity);
        }
    }

    /**
     * The home-resume flag is cleared before any check. Then connectivity, getEnableAds and no-ads
     * are checked in that order, and each early exit tells the caller false. After the checks, a
     * loaded MAX ad comes first, then a loaded AM ad, and otherwise the caller is told false at
     * once.
     */
    public void showInterstitial(Activity activity, SetOnChangeScreen mCallBack) {
        Log.e("TAGGGG", "showInterstitial: 1");

        FirebaseQuery.setHomeResume(activity, false);

        if (!InternetUtils.checkInternet(activity)) {
            Log.e("TAGGGG", "showInterstitial: 10");

            if (mCallBack != null) {
                mCallBack.onChangeScreen(false);
            }
            return;
        }
        Log.e("TAGGGG", "showInterstitial: 2");


        if (FirebaseQuery.getEnableAds(activity)) {
            Log.e("TAGGGG", "showInterstitial: 9");

            if (mCallBack != null) {
                mCallBack.onChangeScreen(false);
            }
            return;
        }

        Log.e("TAGGGG", "showInterstitial: 3");

        if (PurchaseUtils.isNoAds(activity)) {
            Log.e("TAGGGG", "showInterstitial: 8");

            if (mCallBack != null) {
                mCallBack.onChangeScreen(false);
            }
            return;
        }

        Log.e("TAGGGG", "showInterstitial: 4");

        if (interstitialAd != null) {
            Log.e("TAGGGG", "showInterstitial: 5");
            showInters(activity, mCallBack);
        } else if (IntersInAppAM.getInstance().interstitialAd != null) {
            Log.e("TAGGGG", "showInterstitial: 6");
            // A MAX load starts while the AM ad is shown now, so the next request can use MAX
            // again.
            loadInterMAX(activity);
            IntersInAppAM.getInstance().showIntersInScreen(activity, mCallBack);
        } else {
            Log.e("TAGGGG", "showInterstitial: 7");
            // A fresh load begins so a later call may find an ad, but this call does not wait for
            // it.
            loadInterMAX(activity);
            if (mCallBack != null) {
                mCallBack.onChangeScreen(false);
            }
        }
    }
}
