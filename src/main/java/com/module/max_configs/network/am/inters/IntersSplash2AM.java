/*
 * Loads and at once shows one interstitial from the ad unit id returned by getIdInter2AM, with the
 * same white cover, cooldown and display counting as IntersOnBoardingAM. loadAM is the only public
 * entry: it checks the activity, the network, the purchase status and the remote ad flag, and its
 * onAdLoaded hands the ad to showAdmob. The caller's callback is passed in and captured by the
 * load and full-screen callbacks instead of being kept in a field, so each load reports to its own
 * caller. The callback runs when the ad fails to load or show, is held back by the cooldown, or is
 * dismissed.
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

public class IntersSplash2AM {
    /**
     * Cover dialog shown before the ad; null means none is up, so showAdmob opens at most one.
     */
    private WhiteResumeDialog mWhiteResumeDialog;
    /**
     * Set from onAdLoaded and cleared on a failed show or a failed load.
     */
    public InterstitialAd interstitialAd;
    /**
     * Epoch millis of the last dismissal; the initial 0 lets the first cooldown check pass.
     */
    private long lastCloseTime = 0;
    /**
     * True from onAdShowedFullScreenContent or onAdImpression until dismissal.
     */
    public boolean isShowing = false;
    private int countShowInter = 0;


    /**
     * Single shared instance, so the cover and cooldown state carry over between calls.
     */
    private static IntersSplash2AM intersSplash2AM;

    private IntersSplash2AM() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static IntersSplash2AM getInstance() {
        if (intersSplash2AM == null) {
            intersSplash2AM = new IntersSplash2AM();
        }
        return intersSplash2AM;
    }

    /**
     * When any gate fails, nothing is requested and the callback is not invoked, so a caller
     * waiting for onChangeScreen gets no call in that case.
     */
    public void loadAM(Activity activity, SetOnChangeScreenOpenApp callBacksInterstitialAds) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        if (activity != null) {
            if (InternetUtils.checkInternet(activity)) {
                Log.e("TAGGGG", "IntersInAM: loadAM: 2");
                if (!PurchaseUtils.isNoAds(activity)) {
                    Log.e("TAGGGG", "IntersInAM: loadAM: 3");
                    if (!FirebaseQuery.getEnableAds(activity)) {
                        Log.e("TAGGGG", "IntersInAM: loadAM: 4");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // Each call issues a fresh request; the result reaches this callback
                        // asynchronously, after loadAM has returned.
                        InterstitialAd.load(activity, FirebaseQuery.getIdInter2AM(activity), adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(InterstitialAd loadedAd) {
                                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdLoaded");
                                        AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                                        IntersSplash2AM.this.interstitialAd = loadedAd;

                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToShowFullScreenContent");
                                                IntersSplash2AM.this.interstitialAd = null;
                                                // The cover dialog comes down and the caller goes
                                                // on without the ad.
                                                mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                                                if (callBacksInterstitialAds != null) {
                                                    callBacksInterstitialAds.onChangeScreen();
                                                }
                                            }


                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                Log.e("TAGGGG", "IntersInAM: loadAM: onAdDismissedFullScreenContent");
                                                // Clears the home-resume flag and the open-ad
                                                // loadResume flag after the ad closes.
                                                FirebaseQuery.setHomeResume(activity, false);
                                                OpenAdsAM.getOpenAdsUtils().loadResume = false;
                                                // Cooldown is measured from this dismissal, using
                                                // this class's own lastCloseTime.
                                                lastCloseTime = System.currentTimeMillis();
                                                isShowing = false;
                                                if (callBacksInterstitialAds != null) {
                                                    callBacksInterstitialAds.onChangeScreen();
                                                }
                                                // The cover is removed 500 ms after the callback has
                                                // been called.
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
                                        // Display follows the load directly; the full-screen
                                        // handlers above are already attached when the show
                                        // begins.
                                        showAdmob(activity, callBacksInterstitialAds);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToLoad");
                                        interstitialAd = null;
                                        if (callBacksInterstitialAds != null) {
                                            callBacksInterstitialAds.onChangeScreen();
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Shows the ad only when the cooldown from getTimeShowInters has passed since lastCloseTime.
     * Example: with a cooldown of 20000 and a close 25000 ms ago, 25000 >= 20000, so the cover
     * opens and the show is scheduled.
     */
    private void showAdmob(Activity activity, SetOnChangeScreenOpenApp callBacksInterstitialAds) {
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
                    // Uses the same stored counter as IntersOnBoardingAM: a stored 2 becomes 3 and
                    // reports af_inters_displayed_3, while a negative value is reported without
                    // being incremented.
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
                if (callBacksInterstitialAds != null) {
                    callBacksInterstitialAds.onChangeScreen();
                }
            }
        } else {
            Log.e("TAGGGG", "IntersInAM: showAdmob: 9");
            if (callBacksInterstitialAds != null) {
                callBacksInterstitialAds.onChangeScreen();
            }
        }
    }
}
