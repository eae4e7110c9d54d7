/*
 * Loads and shows one AdMob interstitial at a time through a singleton that keeps the ad, the
 * caller's callback, a close time and a cover dialog. showIntersInScreen and showIntersAdMob run
 * the gates (connection, purchase, getEnableAds, home-resume flag) and either show the loaded ad
 * or start a load and report false. showAdmob enforces the minimum gap since the last close,
 * raises a white cover, counts the show and shows the ad 500 ms later. On dismissal the ad is
 * dropped, the close time is recorded, the caller gets true and a new load starts; every refusal
 * reports false, so the caller always learns whether to move on without an ad.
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
import com.module.max_configs.network.interfaces.SetOnChangeScreen;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class IntersInApp2AM {
    /**
     * The single loaded ad; null means none is ready. It is cleared after a dismissal, a failed
     * show or a failed load.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds the callback from the latest show call; later ad events report to it, so each new call
     * replaces the previous listener.
     */
    public SetOnChangeScreen mCallBacksInterstitialAds;

    /**
     * Time of the last dismissal in ms; it starts at 0, so the first show passes the gap check.
     */
    private long lastCloseTime = 0;
    /**
     * Set when the ad shows or records an impression, cleared on dismissal.
     */
    public boolean isShowing = false;
    private int countShowInter = 0;
    /**
     * Cover shown before the ad; a new one is built only while this is null, so a live cover is
     * reused.
     */
    private WhiteResumeDialog mWhiteResumeDialog;
    private static IntersInApp2AM intersInApp2AM;

    private IntersInApp2AM() {

    }

    public static IntersInApp2AM getInstance() {
        if (intersInApp2AM == null) {
            intersInApp2AM = new IntersInApp2AM();
        }
        return intersInApp2AM;
    }

    /**
     * Starts an asynchronous load and returns at once; the ad arrives in the callback, so it
     * cannot be shown in the same call.
     */
    public void loadAM(Activity activity) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        if (activity == null) return;
        if (!InternetUtils.checkInternet(activity)) return;
        Log.e("TAGGGG", "IntersInAM: loadAM: 2");
        if (PurchaseUtils.isNoAds(activity)) return;
        Log.e("TAGGGG", "IntersInAM: loadAM: 3");
        if (FirebaseQuery.getEnableAds(activity)) return;
        Log.e("TAGGGG", "IntersInAM: loadAM: 4");
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, FirebaseQuery.getIdInter2AM(activity), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.e("TAGGGG", "IntersInAM: loadAM: onAdLoaded");
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                IntersInApp2AM.this.interstitialAd = interstitialAd;
                // The callbacks are attached as soon as the ad arrives, before it can be shown, so
                // every show reports back here.
                IntersInApp2AM.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToShowFullScreenContent");
                        IntersInApp2AM.this.interstitialAd = null;
                        // The cover dialog comes down and the caller goes on without the ad.
                        mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                        if (mCallBacksInterstitialAds != null) {
                            mCallBacksInterstitialAds.onChangeScreen(false);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdDismissedFullScreenContent");
                        // A shown ad cannot be shown again: the next request loads a new one.
                        IntersInApp2AM.this.interstitialAd = null;
                        // Clears the home-resume flag that showIntersInScreen checks and sets
                        // OpenAdsAM's loadResume to false.
                        FirebaseQuery.setHomeResume(activity, false);
                        OpenAdsAM.getOpenAdsUtils().loadResume = false;
                        // Starts the gap that showAdmob measures before the next show; a failed
                        // show does not set it.
                        lastCloseTime = System.currentTimeMillis();
                        isShowing = false;
                        if (mCallBacksInterstitialAds != null) {
                            mCallBacksInterstitialAds.onChangeScreen(true);
                        }
                        // The cover comes down 500 ms after the caller is told to go on, not at
                        // once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                            }
                        }, 500);
                        // Loads the next ad right away, using the activity captured when this ad
                        // was loaded.
                        loadAM(activity);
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
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToLoad");
                // With the ad cleared, the next showIntersAdMob call starts another load.
                interstitialAd = null;
            }
        });

    }

    /**
     * Gates in order: purchase, connection, getEnableAds, then whether an ad is loaded; each
     * refusal calls back with false.
     */
    public void showIntersAdMob(Activity activity, SetOnChangeScreen callbackShowAdsInterstitial) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        mCallBacksInterstitialAds = callbackShowAdsInterstitial;
        if (PurchaseUtils.isNoAds(activity)) {
            Log.e("TAGGGG", "IntersInAM: loadAM: 9");
            if (callbackShowAdsInterstitial != null) {
                callbackShowAdsInterstitial.onChangeScreen(false);
            }
            return;
        }
        Log.e("TAGGGG", "IntersInAM: loadAM: 2");
        if (InternetUtils.checkInternet(activity)) {
            Log.e("TAGGGG", "IntersInAM: loadAM: 3");
            if (!FirebaseQuery.getEnableAds(activity)) {
                Log.e("TAGGGG", "IntersInAM: loadAM: 4");
                if (interstitialAd != null) {
                    Log.e("TAGGGG", "IntersInAM: loadAM: 5");
                    showAdmob(activity);
                } else {
                    Log.e("TAGGGG", "IntersInAM: loadAM: 6");
                    // With no ad ready the caller is not kept waiting: a load starts and false is
                    // reported at once, so the ad can appear on a later call.
                    loadAM(activity);
                    if (mCallBacksInterstitialAds != null) {
                        mCallBacksInterstitialAds.onChangeScreen(false);
                    }
                }
            } else {
                Log.e("TAGGGG", "IntersInAM: loadAM: 7");
                if (callbackShowAdsInterstitial != null) {
                    callbackShowAdsInterstitial.onChangeScreen(false);
                }
            }
        } else {
            Log.e("TAGGGG", "IntersInAM: loadAM: 8");
            if (callbackShowAdsInterstitial != null) {
                callbackShowAdsInterstitial.onChangeScreen(false);
            }
        }
    }

    private void showAdmob(final Activity activity) {
        Log.e("TAGGGG", "IntersInAM: showAdmob: 1");
        if (interstitialAd != null) {
            Log.e("TAGGGG", "IntersInAM: showAdmob: 2");
            // Compared with a difference of currentTimeMillis values, so it counts milliseconds:
            // with 30000 and a close 12000 ms ago, 12000 < 30000 and the caller gets false.
            long timeShowInters = Long.valueOf(FirebaseQuery.getTimeShowInters(activity));
            long time = System.currentTimeMillis() - lastCloseTime;
            if (time >= timeShowInters) {
                try {
                    Log.e("TAGGGG", "IntersInAM: showAdmob: 3");
                    // The cover goes up before the ad; if showing it throws, the error is only
                    // printed and the ad still goes ahead.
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
                    // Counted at eligibility, before the ad is shown: a stored 2 becomes 3 and
                    // af_inters_displayed_3 is sent; a negative count is neither raised nor
                    // stored.
                    countShowInter = FirebaseQuery.getCountShow(activity);
                    if (countShowInter >= 0) {
                        countShowInter++;
                        FirebaseQuery.setCountShow(activity, countShowInter);
                    }
                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed_" + countShowInter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The ad shows 500 ms after the cover. The field is checked again because it may
                // be cleared in that time, and then only the cover is removed.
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
                    mCallBacksInterstitialAds.onChangeScreen(false);
                }
            }

        } else {
            Log.e("TAGGGG", "IntersInAM: showAdmob: 9");
            if (mCallBacksInterstitialAds != null) {
                mCallBacksInterstitialAds.onChangeScreen(false);
            }
        }
    }

    /**
     * Before showIntersAdMob, reports false at once if there is no connection, getEnableAds is
     * true, the user has no-ads or the home-resume flag is set; onAdDismissedFullScreenContent
     * clears that flag.
     */
    public void showIntersInScreen(Activity activity, SetOnChangeScreen callbackShowAdsInterstitial) {
        Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 1");
        if (!InternetUtils.checkInternet(activity) || FirebaseQuery.getEnableAds(activity)) {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 7");
            if (callbackShowAdsInterstitial != null) {
                callbackShowAdsInterstitial.onChangeScreen(false);
            }
            return;
        }
        Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 2");
        if (PurchaseUtils.isNoAds(activity)) {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 6");
            if (callbackShowAdsInterstitial != null) {
                callbackShowAdsInterstitial.onChangeScreen(false);
            }
            return;
        }
        Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 3");
        if (FirebaseQuery.getHomeResume(activity)) {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 5");
            if (callbackShowAdsInterstitial != null) {
                callbackShowAdsInterstitial.onChangeScreen(false);
            }
            return;
        }
        Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 4");
        showIntersAdMob(activity, callbackShowAdsInterstitial);
    }
}
