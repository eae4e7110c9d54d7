/*
 * Loads one interstitial ad with the Google Mobile Ads SDK and shows it as soon as it arrives,
 * then hands control back through the caller's onChangeScreen callback. loadAM checks the gating
 * conditions and requests the ad. On success it starts preloading a follow-up interstitial,
 * attaches the full-screen callbacks and calls showAdmob. showAdmob applies a minimum gap since
 * the last dismissal, raises a cover dialog, bumps a stored show counter and shows the ad 500 ms
 * later. The load-failure, gap-check, show-failure and dismissal paths all call onChangeScreen,
 * and every callback reads and writes the same singleton fields.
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

/**
 * One shared instance, so the ad, the cover dialog and the last close time outlive any single
 * activity or call.
 */
public class IntersSplashAM {
    /**
     * Set when a load succeeds and cleared when a load or a show fails; showAdmob and its delayed
     * show both test it for null before using it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set true on show and on impression, false on dismissal; nothing in this class reads it.
     */
    public boolean isShowing = false;
    private long lastCloseTime = 0;
    private static IntersSplashAM intersSplashAM;
    /**
     * Holds the counter value that ends up in the "af_inters_displayed_" event name.
     */
    private int countShowInter = 0;
    /**
     * Created by showAdmob only while null; each dismissCover result is stored back here, so the
     * next showAdmob call can decide whether to create a new dialog.
     */
    private WhiteResumeDialog mWhiteResumeDialog;

    private IntersSplashAM() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static IntersSplashAM getInstance() {
        if (intersSplashAM == null) {
            intersSplashAM = new IntersSplashAM();
        }
        return intersSplashAM;
    }

    /**
     * count only affects which follow-up interstitial is preloaded after this one loads. With
     * count 3 and getIsReopenToMain true, IntersLanguageAM is loaded; with count 3 and it false,
     * IntersInAppAM is loaded; with count 0 or 1, IntersLanguageAM is loaded.
     */
    public void loadAM(Activity activity, int count, SetOnChangeScreenOpenApp mCallBacksInterstitialAds) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        // With no activity, no connection, isNoAds or getEnableAds true, nothing is requested and
        // the callback runs at once.
        if (activity == null || !InternetUtils.checkInternet(activity)
                || PurchaseUtils.isNoAds(activity) || FirebaseQuery.getEnableAds(activity)) {
            if (mCallBacksInterstitialAds != null) mCallBacksInterstitialAds.onChangeScreen();
            return;
        }

        Log.e("TAGGGG", "IntersInAM: loadAM: 2");
        if (!PurchaseUtils.isNoAds(activity)) {
            Log.e("TAGGGG", "IntersInAM: loadAM: 3");
            if (!FirebaseQuery.getEnableAds(activity)) {
                Log.e("TAGGGG", "IntersInAM: loadAM: 4");
                AdRequest adRequest = new AdRequest.Builder().build();
                // The ad unit id comes from FirebaseQuery.getIdInterAM, and the result arrives
                // later on exactly one of the two callbacks below.
                InterstitialAd.load(activity, FirebaseQuery.getIdInterAM(activity), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAm) {
                                Log.e("TAGGGG", "IntersInAM: loadAM: onAdLoaded");
                                if (count > 1) {
                                    if (FirebaseQuery.getIsReopenToMain(activity)) {
                                        IntersLanguageAM.getInstance().loadAM(activity);
                                    } else {
                                        IntersInAppAM.getInstance().loadAM(activity);
                                    }
                                } else {
                                    IntersLanguageAM.getInstance().loadAM(activity);
                                }
                                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                                // The field has to be set before showAdmob runs, because showAdmob
                                // skips showing and calls onChangeScreen when it is null.
                                IntersSplashAM.this.interstitialAd = interstitialAm;
                                IntersSplashAM.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToShowFullScreenContent");
                                        IntersSplashAM.this.interstitialAd = null;
                                        // The cover dialog comes down and the caller goes on
                                        // without the ad.
                                        mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                                        if (mCallBacksInterstitialAds != null) {
                                            mCallBacksInterstitialAds.onChangeScreen();
                                        }
                                    }

                                    public void onAdDismissedFullScreenContent() {
                                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdDismissedFullScreenContent");
                                        FirebaseQuery.setHomeResume(activity, false);
                                        OpenAdsAM.getOpenAdsUtils().loadResume = false;
                                        // showAdmob measures its minimum gap from this dismissal
                                        // time. lastCloseTime starts at 0, so the first show passes the
                                        // gap check whenever the configured gap is shorter than
                                        // the current clock value.
                                        IntersSplashAM.this.lastCloseTime = System.currentTimeMillis();
                                        IntersSplashAM.this.isShowing = false;
                                        // The caller moves to its next screen while the cover is
                                        // still up; the cover only comes down 500 ms later.
                                        if (mCallBacksInterstitialAds != null) {
                                            mCallBacksInterstitialAds.onChangeScreen();
                                        }
                                        // A Handler built with no Looper argument posts to the
                                        // looper of the thread that creates it.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);

                                            }
                                        }, 500);
                                    }

                                    public void onAdShowedFullScreenContent() {
                                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdShowedFullScreenContent");
                                        IntersSplashAM.this.isShowing = true;
                                    }

                                    public void onAdImpression() {
                                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdImpression");
                                        AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
                                        IntersSplashAM.this.isShowing = true;
                                    }
                                });
                                // The ad is shown right after loading; the caller gets no separate
                                // chance to decide when.
                                showAdmob(activity, mCallBacksInterstitialAds);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToLoad");
                                // With no ad, the caller simply continues.
                                IntersSplashAM.this.interstitialAd = null;
                                if (mCallBacksInterstitialAds != null) {
                                    mCallBacksInterstitialAds.onChangeScreen();
                                }
                            }
                        });
            }
        }
    }


    private void showAdmob(Activity activity, SetOnChangeScreenOpenApp mCallBacksInterstitialAds) {
        Log.e("TAGGGG", "IntersInAM: showAdmob: 1");
        if (IntersSplashAM.this.interstitialAd != null) {
            Log.e("TAGGGG", "IntersInAM: showAdmob: 2");
            long timeShowInters = Long.valueOf(FirebaseQuery.getTimeShowInters(activity));
            // For example, with a configured gap of 30000 ms and a dismissal 20000 ms ago, 20000 <
            // 30000, so no ad is shown and onChangeScreen runs at once.
            if (System.currentTimeMillis() - lastCloseTime >= timeShowInters) {
                try {
                    Log.e("TAGGGG", "IntersInAM: showAdmob: 3");
                    // At most one cover dialog is kept. If creating or showing it throws, the
                    // exception is printed and the ad is still shown.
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
                    // A stored count of 2 becomes 3, is saved and is tracked as
                    // "af_inters_displayed_3". A negative count such as -1 is neither incremented
                    // nor saved, so the event becomes "af_inters_displayed_-1".
                    int countShow = FirebaseQuery.getCountShow(activity);
                    countShowInter = countShow;
                    if (countShow >= 0) {
                        countShow = countShow + 1;
                        countShowInter = countShow;
                        FirebaseQuery.setCountShow(activity, countShow);
                    }
                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed_" + countShowInter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The 500 ms delay lets the cover appear before the ad. If interstitialAd is null
                // when the delay ends, only the cover is dismissed and no onChangeScreen call is
                // made from here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAGGGG", "IntersInAM: showAdmob: 5");
                        if (IntersSplashAM.this.interstitialAd != null) {
                            Log.e("TAGGGG", "IntersInAM: showAdmob: 6");
                            IntersSplashAM.this.interstitialAd.show(activity);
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
}
