/*
 * Loads and shows AppLovin MAX app-open ads in two flows on one shared instance: a splash flow
 * that moves on through the caller's callback, and a resume flow without a callback. Each flow
 * builds a new MaxAppOpenAd, puts a WhiteResumeDialog cover up once the ad loads, and shows the ad
 * 500 ms later. On a load or display failure, each flow hands over to the matching OpenAdsAM
 * method. In the splash flow, isTimeOut lets only the first of a load result or the 15-second
 * timer move on. Once an ad has been requested, isOpenSplash stops showOpenAds from starting the
 * flow again.
 */
package com.module.max_configs.network.max.openads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.module.max_configs.network.am.openads.OpenAdsAM;
import com.module.max_configs.network.interfaces.SetOnChangeScreenOpenApp;
import com.module.max_configs.network.max.inters.InterInAppMAX;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class OpenAdMAX {
    /**
     * Created by the first getInstance call and returned by every later one, so the flags below
     * are shared by every caller.
     */
    private static OpenAdMAX openAdMAX;
    /**
     * Each loadAndShow call of either flow replaces this, and the delayed show runnables read the
     * field when they run, so they act on the ad created last.
     */
    private MaxAppOpenAd appOpenAd;
    /**
     * True from a resume request until that ad is displayed or fails to load or show; while true,
     * showOpenResume requests nothing.
     */
    private boolean isShowOpenResume = false;
    /**
     * Becomes true once the splash flow has sent its load request, and loadAndShow is the only
     * place that sets it.
     */
    private boolean isOpenSplash = false;
    /**
     * Set by onAdLoaded, onAdLoadFailed, onAdDisplayFailed or the timer, and nothing in this class
     * sets it back to false.
     */
    private boolean isTimeOut = false;
    /**
     * The instanceof test is false only when the field is null, so at most one cover is created at
     * a time; whatever dismissCover returns is stored back here.
     */
    private WhiteResumeDialog mWhiteResumeDialog;

    public static OpenAdMAX getInstance() {
        if (openAdMAX == null) {
            openAdMAX = new OpenAdMAX();
        }
        return openAdMAX;
    }

    /**
     * Splash flow. An ad is requested only when getEnableAds is false, isNoAds is false and there
     * is internet; any other case calls onChangeScreen at once. On success the ad is shown and
     * onAdHidden moves on, while failures pass the same callback to OpenAdsAM.showOpenAds, which
     * then decides when to move on.
     */
    private void loadAndShow(final Activity activity, final SetOnChangeScreenOpenApp mCallBack) {
        Log.e("TAGGGG", "OpenAdMAX: loadAndShow: 1");
        if (!FirebaseQuery.getEnableAds(activity)) {
            Log.e("TAGGGG", "OpenAdMAX: loadAndShow: 2");
            if (!PurchaseUtils.isNoAds(activity)) {
                Log.e("TAGGGG", "OpenAdMAX: loadAndShow: 3");
                if (InternetUtils.checkInternet(activity)) {
                    Log.e("TAGGGG", "OpenAdMAX: loadAndShow: 4");
                    isOpenSplash = false;
                    appOpenAd = new MaxAppOpenAd("YOUR_MAX_APP_OPEN_AD_UNIT_ID", activity);
                    appOpenAd.setRevenueListener(new MaxAdRevenueListener() {
                        @Override
                        public void onAdRevenuePaid(MaxAd ad) {
                            FBTracking.eventAdImpression(activity, ad);
                        }
                    });
                    appOpenAd.setListener(new MaxAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdLoaded");
                            // An ad that comes after the timeout has moved on is not shown. Any
                            // load result sets this flag, which turns the pending timeout into a
                            // no-op.
                            if (isTimeOut) return;
                            isTimeOut = true;
                            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                            try {
                                // The cover goes up before the ad so the screen behind is hidden
                                // during the 500 ms wait below.
                                if (!(mWhiteResumeDialog instanceof WhiteResumeDialog)) {
                                    mWhiteResumeDialog = new WhiteResumeDialog(activity);
                                    mWhiteResumeDialog.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // isReady is checked when the runnable runs, not when the load
                                    // finished; if it is false, nothing is shown here.
                                    if (appOpenAd.isReady())
                                        appOpenAd.showAd();
                                }
                            }, 500);
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdDisplayed");
                            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdHidden");
                            // Clearing the home-resume flag makes showOpenResume skip until
                            // something sets it true again, so no resume ad follows straight after
                            // the splash ad.
                            FirebaseQuery.setHomeResume(activity, false);
                            mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                            if (mCallBack != null) {
                                mCallBack.onChangeScreen();
                            }
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {
                            Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdClicked");
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdLoadFailed");
                            // A failure after the timer or a success has already moved on is
                            // ignored, so the flow does not move on twice.
                            if (isTimeOut) return;
                            isTimeOut = true;
                            if (mCallBack != null) {
                                OpenAdsAM.getOpenAdsUtils().showOpenAds(activity, mCallBack);
                            }
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdDisplayFailed");
                            // No early return here, because a display failure can only follow
                            // onAdLoaded, which has already set the flag.
                            isTimeOut = true;
                            mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                            if (mCallBack != null) {
                                OpenAdsAM.getOpenAdsUtils().showOpenAds(activity, mCallBack);
                            }
                        }
                    });
                    // isOpenSplash and the timer are set only after loadAd, so a gate that fails
                    // above leaves isOpenSplash false and a later showOpenAds can try again.
                    appOpenAd.loadAd();
                    isOpenSplash = true;
                    timeOut(mCallBack);
                } else {
                    Log.e("TAGGGG", "OpenAdMAX: loadAndShow: 2");
                    if (mCallBack != null) {
                        mCallBack.onChangeScreen();
                    }
                }
            } else {
                Log.e("TAGGGG", "OpenAdMAX: loadAndShow: 3");
                if (mCallBack != null) {
                    mCallBack.onChangeScreen();
                }
            }
        } else {
            Log.e("TAGGGG", "OpenAdMAX: loadAndShow: 4");
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
        }
    }

    // Moves on to the next screen if no load result arrived within 15 seconds, and then keeps a
    // later result from moving on again.
    private void timeOut(final SetOnChangeScreenOpenApp mCallBack) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isTimeOut) {
                    isTimeOut = true;
                    if (mCallBack != null) {
                        mCallBack.onChangeScreen();
                    }
                }
            }
        }, 15 * 1000);
    }

    /**
     * Resume flow, which has no gates, timer or callback of its own; showOpenResume does all the
     * checks before calling it.
     */
    private void loadAndShow(final Activity activity) {
        appOpenAd = new MaxAppOpenAd("YOUR_MAX_APP_OPEN_AD_UNIT_ID", activity);
        appOpenAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                FBTracking.eventAdImpression(activity, ad);
            }
        });
        appOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdLoaded: ");
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                try {
                    // Unlike the splash flow, the cover here is shown only while there is
                    // internet; the show below runs either way.
                    if (InternetUtils.checkInternet(activity)) {
                        if (!(mWhiteResumeDialog instanceof WhiteResumeDialog)) {
                            mWhiteResumeDialog = new WhiteResumeDialog(activity);
                            mWhiteResumeDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (appOpenAd.isReady()) {
                            appOpenAd.showAd();
                        }
                    }
                }, 500);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdDisplayed: ");
                // Clearing both flags on display means a later showOpenResume skips until the
                // home-resume flag is set true again elsewhere.
                FirebaseQuery.setHomeResume(activity, false);
                isShowOpenResume = false;
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The cover is dismissed 800 ms after the ad closes rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdHidden: ");
                        mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                    }
                }, 800);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdClicked: ");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdLoadFailed: ");
                // Clearing the flag before handing over lets showOpenResume request again later
                // even though this ad never displayed.
                isShowOpenResume = false;
                OpenAdsAM.getOpenAdsUtils().loadAndShowResume(activity);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e("TAGGGG", "OpenAdMAX: loadAndShow: onAdDisplayFailed: ");
                isShowOpenResume = false;
                mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                OpenAdsAM.getOpenAdsUtils().loadAndShowResume(activity);
            }
        });
        appOpenAd.loadAd();
    }

    /**
     * Requests a resume ad only when all seven checks pass: internet, getEnableAds false, isNoAds
     * false, home-resume and resume-ads flags true, no resume ad in progress, and no InterInAppMAX
     * interstitial showing. Any failed check does nothing.
     */
    public void showOpenResume(final Activity activity) {
        Log.e("TAGGGG", "OpenAdMAX: showOpenResume: " + FirebaseQuery.getHomeResume(activity));
        if (InternetUtils.checkInternet(activity)) {
            Log.e("TAGGGG", "OpenAdMAX: showOpenResume: 1");
            if (!FirebaseQuery.getEnableAds(activity)) {
                Log.e("TAGGGG", "OpenAdMAX: showOpenResume: 2");
                if (!PurchaseUtils.isNoAds(activity)) {
                    Log.e("TAGGGG", "OpenAdMAX: showOpenResume: 3");
                    if (FirebaseQuery.getHomeResume(activity)) {
                        Log.e("TAGGGG", "OpenAdMAX: showOpenResume: 4");
                        if (FirebaseQuery.getResumeAds(activity)) {
                            Log.e("TAGGGG", "OpenAdMAX: showOpenResume: 5");
                            if (!isShowOpenResume
                                    && !InterInAppMAX.getInstance().isShowInters) {
                                Log.e("TAGGGG", "OpenAdMAX: showOpenResume: 6");
                                loadAndShow(activity);
                                // Set after the load request and cleared in onAdDisplayed or when
                                // the ad fails to load or show.
                                isShowOpenResume = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for the splash flow. isNoAds and internet are checked here and again inside
     * loadAndShow, which also checks getEnableAds. Every path that does not reach loadAndShow
     * calls onChangeScreen at once.
     */
    public void showOpenAds(final Activity activity, final SetOnChangeScreenOpenApp mCallBack) {
        Log.e("TAGGGG", "OpenAdMAX: showOpenAds: 1");
        if (!PurchaseUtils.isNoAds(activity)) {
            Log.e("TAGGGG", "OpenAdMAX: showOpenAds: 2");
            if (InternetUtils.checkInternet(activity)) {
                Log.e("TAGGGG", "OpenAdMAX: showOpenAds: 3");
                // After the first request, every later call goes straight to the next screen
                // without loading.
                if (!isOpenSplash) {
                    Log.e("TAGGGG", "OpenAdMAX: showOpenAds: 4");
                    loadAndShow(activity, mCallBack);
                } else {
                    Log.e("TAGGGG", "OpenAdMAX: showOpenAds: 5");
                    if (mCallBack != null) {
                        mCallBack.onChangeScreen();
                    }
                }
            } else {
                Log.e("TAGGGG", "OpenAdMAX: showOpenAds: 6");
                if (mCallBack != null) {
                    mCallBack.onChangeScreen();
                }
            }
        } else {
            Log.e("TAGGGG", "OpenAdMAX: showOpenAds: 7");
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
        }
    }
}
