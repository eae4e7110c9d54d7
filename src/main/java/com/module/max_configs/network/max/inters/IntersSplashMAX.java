/*
 * Loads the splash interstitial and shows it as soon as it loads. An 18-second timer makes the app
 * leave the splash screen even if no ad result arrives. Each load, load-failure or display-failure
 * result also preloads the next interstitial. That is InterLanguageMAX or InterInAppMAX, chosen by
 * count and FirebaseQuery.getIsReopenToMain. isTimeOut is shared by the ad callbacks and the
 * timer. It records that a result arrived, so the timer then leaves navigation to those callbacks.
 */
package com.module.max_configs.network.max.inters;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.module.max_configs.network.interfaces.SetOnChangeScreenOpenApp;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class IntersSplashMAX {
    private MaxInterstitialAd interstitialAd;
    private static IntersSplashMAX intersSplash;
    private WhiteResumeDialog mWhiteResumeDialog;
    /**
     * Reset to false at the start of each loadInterSplash call. It turns true in onAdLoaded,
     * onAdLoadFailed or onAdDisplayFailed, and the timer navigates only while it is still false.
     */
    private boolean isTimeOut = false;


    public static IntersSplashMAX getInstance() {
        if (intersSplash == null) {
            intersSplash = new IntersSplashMAX();
        }
        return intersSplash;
    }

    /**
     * A count above 1 chooses the next ad by getIsReopenToMain; a count of 1 or less always
     * preloads InterLanguageMAX. For example, count 3 with getIsReopenToMain true loads
     * InterLanguageMAX, and with false loads InterInAppMAX.
     */
    public void loadInterSplash(final Activity activity, int count, SetOnChangeScreenOpenApp setOnInterSplash) {
        isTimeOut = false;
        Log.e("TAGGGG", "IntersSplash: loadInterSplash: 1");
        // An ad is requested only when FirebaseQuery.getEnableAds is false, there is no no-ads
        // purchase and there is internet. Otherwise nothing loads, and only the timer below moves
        // the screen on.
        if (!FirebaseQuery.getEnableAds(activity) && !PurchaseUtils.isNoAds(activity)
                && InternetUtils.checkInternet(activity)) {
            interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERS_SPLASH_AD_UNIT_ID", activity);

            interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    FBTracking.eventAdImpression(activity,ad);
                }
            });
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e("TAGGGG", "IntersSplashMAX: onAdLoaded: splash");
                    if (count > 1) {
                        if (FirebaseQuery.getIsReopenToMain(activity)) {
                            InterLanguageMAX.getInstance().loadInterMAX(activity);
                        } else {
                            InterInAppMAX.getInstance().loadInterMAX(activity);
                        }
                    } else {
                        InterLanguageMAX.getInstance().loadInterMAX(activity);
                    }

                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                    // Set before showing, so the timer does not navigate while the ad is on
                    // screen, even if the ad stays up past 18 s.
                    isTimeOut = true;
                    try {
                        if (InternetUtils.checkInternet(activity)) {
                            if (mWhiteResumeDialog == null) {
                                mWhiteResumeDialog = new WhiteResumeDialog(activity);
                                mWhiteResumeDialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("TAGSPLASH", "showInterSplash: show inter");
                    // Shown straight from the load callback, behind the cover dialog created just
                    // above. The user never waits for a separate show call.
                    interstitialAd.showAd();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Log.e("TAGGGG", "IntersSplash: onAdDisplayed: splash");
                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Log.e("TAGGGG", "IntersSplash: onAdHidden: ");
                    if (setOnInterSplash != null) {
                        Log.e("TAGGGG", "IntersSplash: onAdHidden: 1");
                        // Navigation happens as soon as the ad closes. The cover is dismissed 800
                        // ms later, so the new screen is drawn beneath it first.
                        setOnInterSplash.onChangeScreen();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("TAGGGG", "IntersSplash: onAdHidden: 2");
                            mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                        }
                    }, 800);
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.e("TAGGGG", "IntersSplash: onAdLoadFailed: splash1");
                    // The screen moves on, and the next interstitial is preloaded even though the
                    // splash ad failed.
                    isTimeOut = true;
                    if (setOnInterSplash != null) setOnInterSplash.onChangeScreen();
                    if (count > 1) {
                        if (FirebaseQuery.getIsReopenToMain(activity)) {
                            InterLanguageMAX.getInstance().loadInterMAX(activity);
                        } else {
                            InterInAppMAX.getInstance().loadInterMAX(activity);
                        }
                    } else {
                        InterLanguageMAX.getInstance().loadInterMAX(activity);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.e("TAGGGG", "IntersSplash: onAdDisplayFailed: splash1");
                    isTimeOut = true;
                    // The cover dialog shown in onAdLoaded goes, and the screen moves on.
                    mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                    if (setOnInterSplash != null) setOnInterSplash.onChangeScreen();
                    if (count > 1) {
                        if (FirebaseQuery.getIsReopenToMain(activity)) {
                            InterLanguageMAX.getInstance().loadInterMAX(activity);
                        } else {
                            InterInAppMAX.getInstance().loadInterMAX(activity);
                        }
                    } else {
                        InterLanguageMAX.getInstance().loadInterMAX(activity);
                    }
                }
            });
            interstitialAd.loadAd();
        }
        // Started on every call, whether or not an ad was requested.
        timeOut(setOnInterSplash);
    }


    private void timeOut(final SetOnChangeScreenOpenApp callBack) {
        // Runs 18 000 ms with one-second ticks that do nothing; only onFinish acts.
        new CountDownTimer(18 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // For example, with no internet no ad is requested and isTimeOut stays false, so
                // onChangeScreen runs 18 s after loadInterSplash.
                if (!isTimeOut) {
                    if (callBack != null) {
                        callBack.onChangeScreen();
                        cancel();
                    }
                }
            }
        }.start();
    }
}
