/*
 * Shows one interstitial ad at a time between screens, with a white cover dialog held over the
 * screen around the ad. A caller goes through showIntersInScreen or showIntersAdMob, which check
 * the network, the purchase status and the remote ad flag. A cached ad goes to showAdmob;
 * otherwise loadAM fetches one, and its onAdLoaded shows it at once. The callback kept in
 * mCallBacksInterstitialAds is shared by all these paths and runs when the ad is skipped, fails to
 * load or show, or is dismissed. lastCloseTime and a stored display count gate and number each
 * display.
 */
package com.module.max_configs.network.am.inters;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.module.max_configs.network.am.openads.OpenAdsAM;
import com.module.max_configs.network.interfaces.SetOnChangeScreenOpenApp;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class IntersOnBoardingAM {
    /**
     * Set by showIntersAdMob and read later by the load and full-screen callbacks, so a newer call
     * replaces the callback that an earlier pending load would have invoked.
     */
    public SetOnChangeScreenOpenApp mCallBacksInterstitialAds;
    /**
     * Cover dialog shown before the ad; null means none is up, which is how showAdmob avoids
     * opening a second one. It is reassigned from dismissCover's result each time the cover is
     * removed.
     */
    private WhiteResumeDialog mWhiteResumeDialog;
    /**
     * Cached ad; non-null means a loaded ad that has not yet been dismissed or failed, since
     * dismissal, a failed show and a failed load all clear it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Epoch millis of the last dismissal; the initial 0 lets the first cooldown check in showAdmob
     * pass.
     */
    private long lastCloseTime = 0;
    /**
     * True from onAdShowedFullScreenContent or onAdImpression until dismissal; public so other
     * code can read it.
     */
    public boolean isShowing = false;
    /**
     * Holds the stored display count as last read and incremented in showAdmob.
     */
    private int countShowInter = 0;


    private static IntersOnBoardingAM intersOnBoardingAM;

    private IntersOnBoardingAM() {
    }

    /**
     * Creates the single shared instance on the first call, so the cached ad, callback and
     * cooldown carry over from one screen to the next.
     */
    public static IntersOnBoardingAM getInstance() {
        if (intersOnBoardingAM == null) {
            intersOnBoardingAM = new IntersOnBoardingAM();
        }
        return intersOnBoardingAM;
    }

    /**
     * Requests an ad only when the activity is non-null, the device is online, the no-ads purchase
     * is absent and getEnableAds is false; if any check fails it returns without invoking the
     * callback. A successful load goes straight to showAdmob, so calling this also displays the
     * ad.
     */
    public void loadAM(Activity activity) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        if (activity != null) {
            if (InternetUtils.checkInternet(activity)) {
                Log.e("TAGGGG", "IntersInAM: loadAM: 2");
                if (!PurchaseUtils.isNoAds(activity)) {
                    Log.e("TAGGGG", "IntersInAM: loadAM: 3");
                    if (!FirebaseQuery.getEnableAds(activity)) {
                        Log.e("TAGGGG", "IntersInAM: loadAM: 4");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(activity, FirebaseQuery.getIdInterAM(activity), adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(InterstitialAd loadedAd) {
                                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdLoaded");
                                        AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                                        IntersOnBoardingAM.this.interstitialAd = loadedAd;

                                        // Attached before showAdmob runs, so each outcome of the
                                        // show reaches these handlers.
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToShowFullScreenContent");
                                                IntersOnBoardingAM.this.interstitialAd = null;
                                                // The cover dialog comes down and the caller goes
                                                // on without the ad.
                                                mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                                                if (mCallBacksInterstitialAds != null) {
                                                    mCallBacksInterstitialAds.onChangeScreen();
                                                }
                                            }


                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                Log.e("TAGGGG", "IntersInAM: loadAM: onAdDismissedFullScreenContent");
                                                // A shown ad cannot be shown again: the next
                                                // request loads a new one.
                                                IntersOnBoardingAM.this.interstitialAd = null;
                                                // Clears the flag that showIntersInScreen checks and
                                                // the open-ad loadResume flag after the ad closes.
                                                FirebaseQuery.setHomeResume(activity, false);
                                                OpenAdsAM.getOpenAdsUtils().loadResume = false;
                                                // Starts the cooldown that showAdmob measures
                                                // against getTimeShowInters.
                                                lastCloseTime = System.currentTimeMillis();
                                                isShowing = false;
                                                if (mCallBacksInterstitialAds != null) {
                                                    mCallBacksInterstitialAds.onChangeScreen();
                                                }
                                                // The cover is removed 500 ms after onChangeScreen
                                                // has been called, not before it.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                                                    }
                                                }, 500);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                Log.e("TAGGGG", "IntersInAM: loadAM: onAdShowedFullScreenContent");
                                                isShowing = true;
                                            }

                                            @Override
                                            public void onAdImpression() {
                                                Log.e("TAGGGG", "IntersInAM: loadAM: onAdImpression");
                                                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
                                                isShowing = true;
                                            }
                                        });
                                        showAdmob(activity);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToLoad");
                                        interstitialAd = null;
                                        // A screen waiting in showIntersAdMob for this load moves on without the ad.
                                        if (mCallBacksInterstitialAds != null) mCallBacksInterstitialAds.onChangeScreen();
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Stores the callback, then repeats the three gates; a failed gate calls the callback at once,
     * so the caller moves on without an ad.
     */
    public void showIntersAdMob(Activity activity, SetOnChangeScreenOpenApp callBacksInterstitialAds) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        this.mCallBacksInterstitialAds = callBacksInterstitialAds;
        if (!PurchaseUtils.isNoAds(activity)) {
            Log.e("TAGGGG", "IntersInAM: loadAM: 2");
            if (InternetUtils.checkInternet(activity)) {
                Log.e("TAGGGG", "IntersInAM: loadAM: 3");
                if (!FirebaseQuery.getEnableAds(activity)) {
                    Log.e("TAGGGG", "IntersInAM: loadAM: 4");
                    // A cached ad is shown directly; otherwise loadAM fetches one and shows it
                    // from onAdLoaded.
                    if (interstitialAd != null) {
                        Log.e("TAGGGG", "IntersInAM: loadAM: 5");
                        showAdmob(activity);
                    } else {
                        Log.e("TAGGGG", "IntersInAM: loadAM: 6");
                        loadAM(activity);
                    }
                } else {
                    Log.e("TAGGGG", "IntersInAM: loadAM: 7");
                    if (callBacksInterstitialAds != null) {
                        callBacksInterstitialAds.onChangeScreen();
                    }
                }
            } else {
                Log.e("TAGGGG", "IntersInAM: loadAM: 8");
                if (callBacksInterstitialAds != null) {
                    callBacksInterstitialAds.onChangeScreen();
                }
            }
        } else {
            Log.e("TAGGGG", "IntersInAM: loadAM: 9");
            if (callBacksInterstitialAds != null) {
                callBacksInterstitialAds.onChangeScreen();
            }
        }
    }

    /**
     * Shows the cached ad only when the cooldown from getTimeShowInters has passed since
     * lastCloseTime. Example: with a cooldown of 30000 and a close 10000 ms ago, 10000 < 30000, so
     * the ad stays cached and the callback runs.
     */
    private void showAdmob(Activity activity) {
        Log.e("TAGGGG", "IntersInAM: showAdmob: 1");
        if (interstitialAd != null) {
            Log.e("TAGGGG", "IntersInAM: showAdmob: 2");
            long time = Long.valueOf(FirebaseQuery.getTimeShowInters(activity));
            if ((System.currentTimeMillis() - lastCloseTime) >= time) {
                try {
                    Log.e("TAGGGG", "IntersInAM: showAdmob: 3");
                    // The try keeps a failure to open the dialog from stopping the ad display.
                    if (mWhiteResumeDialog == null) {
                        mWhiteResumeDialog = new WhiteResumeDialog(activity);
                        mWhiteResumeDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_ad_eligible");
                try {
                    Log.e("TAGGGG", "IntersInAM: showAdmob: 4");
                    // Reads the stored count and increments it only when it is non-negative: a
                    // stored 4 becomes 5 and reports af_inters_displayed_5, while a negative value
                    // is reported unchanged.
                    countShowInter = FirebaseQuery.getCountShow(activity);
                    if (countShowInter >= 0) {
                        countShowInter++;
                        FirebaseQuery.setCountShow(activity, countShowInter);
                    }
                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed_" + countShowInter);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows the ad 500 ms later, on the thread whose Looper the new Handler is bound
                // to; if the ad was cleared in the meantime, only the cover is removed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAGGGG", "IntersInAM: showAdmob: 5");
                        if (interstitialAd != null) {
                            Log.e("TAGGGG", "IntersInAM: showAdmob: 6");
                            interstitialAd.show(activity);
                        } else {
                            Log.e("TAGGGG", "IntersInAM: showAdmob: 7");
                            mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                        }
                    }
                }, 500);
            } else {
                Log.e("TAGGGG", "IntersInAM: showAdmob: 8");
                if (mCallBacksInterstitialAds != null) {
                    mCallBacksInterstitialAds.onChangeScreen();
                }
            }
        } else {
            Log.e("TAGGGG", "IntersInAM: showAdmob: 9");
            if (mCallBacksInterstitialAds != null) {
                mCallBacksInterstitialAds.onChangeScreen();
            }
        }
    }

    /**
     * Adds one gate before showIntersAdMob: when getHomeResume is true, the callback runs and no
     * ad is requested.
     */
    public void showIntersInScreen(Activity activity, SetOnChangeScreenOpenApp onChangeScreen) {
        Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 1");
        if (InternetUtils.checkInternet(activity) && !FirebaseQuery.getEnableAds(activity)) {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 2");
            if (!PurchaseUtils.isNoAds(activity)) {
                Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 3");
                if (!FirebaseQuery.getHomeResume(activity)) {
                    Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 4");
                    showIntersAdMob(activity, onChangeScreen);
                } else {
                    Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 5");
                    if (onChangeScreen != null) {
                        onChangeScreen.onChangeScreen();
                    }
                }
            } else {
                Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 6");
                if (onChangeScreen != null) {
                    onChangeScreen.onChangeScreen();
                }
            }
        } else {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 7");
            if (onChangeScreen != null) {
                onChangeScreen.onChangeScreen();
            }
        }
    }
}
