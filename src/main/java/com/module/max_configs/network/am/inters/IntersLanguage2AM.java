/*
 * Shows an AdMob interstitial from a second ad unit as a load-then-show sequence held in a
 * process-wide singleton. It tells the waiting screen through the no-argument
 * SetOnChangeScreenOpenApp callback when to go on. Every successful load in loadAM goes straight
 * to showAdmob, so a load is itself a show request. showIntersInScreen and showIntersAdMob check
 * connectivity, the no-ads purchase, the FirebaseQuery ads flag and the home-resume flag.
 * showAdmob applies the gap since the last close, raises a WhiteResumeDialog cover and shows the
 * ad after 500 ms. The callback carries no result, and dismissal starts no new load.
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

public class IntersLanguage2AM {
    /**
     * Lazily created shared instance. The ad, callback, cover, close time and counter below live
     * on it, so every caller works on the same state.
     */
    private static IntersLanguage2AM intersLanguage2AM;
    /**
     * The loaded ad, or null before a load succeeds and after a load failure, a show failure or a
     * dismissal. After a shown ad, the next showIntersAdMob finds null and loads again, unless
     * loadAM was called in between.
     */
    public InterstitialAd interstitialAd;
    /**
     * Callback from the latest showIntersAdMob call. The load and full-screen callbacks read it
     * when they fire, so the screen that started a load is the one told to go on, unless a newer
     * call replaces it first.
     */
    public SetOnChangeScreenOpenApp mCallBacksInterstitialAds;
    /**
     * Cover dialog raised before the ad, or null when none is up. showAdmob creates a cover only
     * when this is null, and each removal path stores what dismissCover returns.
     */
    private WhiteResumeDialog mWhiteResumeDialog;

    /**
     * Time in ms of the last dismissal. While it is 0 the gap check measures from the epoch, so
     * the first show is not held back by the gap.
     */
    private long lastCloseTime = 0;
    /**
     * True from onAdShowedFullScreenContent or onAdImpression until
     * onAdDismissedFullScreenContent.
     */
    public boolean isShowing = false;

    /**
     * Copy of the persisted display count, used only to name the numbered tracking event.
     */
    private int countShowInter = 0;

    public static IntersLanguage2AM getInstance() {
        if (intersLanguage2AM == null) {
            intersLanguage2AM = new IntersLanguage2AM();
        }
        return intersLanguage2AM;
    }

    private IntersLanguage2AM() {
    }

    /**
     * Starts an asynchronous load under the same gates as showIntersAdMob, plus a null check on
     * the activity. If a gate fails, it returns with no effect and no callback. On success the ad
     * is passed straight to showAdmob.
     */
    public void loadAM(final Activity activity) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        if (activity != null && InternetUtils.checkInternet(activity)) {
            Log.e("TAGGGG", "IntersInAM: loadAM: 2");
            if (!PurchaseUtils.isNoAds(activity)) {
                Log.e("TAGGGG", "IntersInAM: loadAM: 3");
                if (!FirebaseQuery.getEnableAds(activity)) {
                    Log.e("TAGGGG", "IntersInAM: loadAM: 4");
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The ad unit id comes from getIdInter2AM on each load. The captured activity
                    // is reused by every callback below and by showAdmob.
                    InterstitialAd.load(activity, FirebaseQuery.getIdInter2AM(activity), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAdm) {
                            Log.e("TAGGGG", "IntersInAM: loadAM: onAdLoaded");
                            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                            // Stored before its callbacks are attached and before showAdmob runs
                            // below, because showAdmob needs a non-null interstitialAd.
                            interstitialAd = interstitialAdm;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToShowFullScreenContent");
                                    interstitialAd = null;
                                    // The cover dialog comes down and the caller goes on without
                                    // the ad.
                                    mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                                    if (mCallBacksInterstitialAds != null) {
                                        mCallBacksInterstitialAds.onChangeScreen();
                                    }
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.e("TAGGGG", "IntersInAM: loadAM: onAdDismissedFullScreenContent");
                                    // A shown ad cannot be shown again: the next request loads a
                                    // new one.
                                    interstitialAd = null;
                                    // Clears the home-resume flag, so it no longer stops the next
                                    // showIntersInScreen, and lowers loadResume on the open-app ad
                                    // helper.
                                    FirebaseQuery.setHomeResume(activity, false);
                                    OpenAdsAM.getOpenAdsUtils().loadResume = false;
                                    // Starts the gap that showAdmob checks. With a configured
                                    // 10000 and a close at time T, a load finishing at T+4000
                                    // reports without showing and keeps the ad, while one at
                                    // T+10000 shows it.
                                    lastCloseTime = System.currentTimeMillis();
                                    isShowing = false;
                                    if (mCallBacksInterstitialAds != null) {
                                        // The screen is told to go on first, and the cover comes
                                        // down 500 ms later.
                                        mCallBacksInterstitialAds.onChangeScreen();
                                    }
                                    // No new load starts after dismissal. The next ad is fetched
                                    // only when a later request finds interstitialAd null.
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
                                    // Either this or onAdImpression alone sets the flag.
                                    isShowing = true;
                                }

                                @Override
                                public void onAdImpression() {
                                    Log.e("TAGGGG", "IntersInAM: loadAM: onAdImpression");
                                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
                                    isShowing = true;
                                }
                            });
                            // Every successful load tries to show at once, whoever called loadAM.
                            // Inside the gap, showAdmob reports to the callback and keeps the ad,
                            // which a later showIntersAdMob then shows without loading.
                            showAdmob(activity);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToLoad");
                            interstitialAd = null;
                            // A screen waiting in showIntersAdMob for this load moves on without
                            // the ad.
                            if (mCallBacksInterstitialAds != null) mCallBacksInterstitialAds.onChangeScreen();
                        }
                    });
                }
            }
        }
    }

    /**
     * Stores the callback before any check, so both the immediate reports and the later load and
     * show callbacks go to this caller. Each failing gate reports at once, and a ready ad goes
     * straight to showAdmob.
     */
    public void showIntersAdMob(Activity activity, SetOnChangeScreenOpenApp onChangeScreen) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        mCallBacksInterstitialAds = onChangeScreen;
        if (!PurchaseUtils.isNoAds(activity)) {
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
                        // The callback is not called here. The caller hears back only once the
                        // load finishes: on its failure, or when showAdmob runs, either by
                        // skipping or by a later dismissal.
                        loadAM(activity);
                    }
                } else {
                    Log.e("TAGGGG", "IntersInAM: loadAM: 7");
                    if (onChangeScreen != null) {
                        onChangeScreen.onChangeScreen();
                    }
                }
            } else {
                Log.e("TAGGGG", "IntersInAM: loadAM: 8");
                if (onChangeScreen != null) {
                    onChangeScreen.onChangeScreen();
                }
            }
        } else {
            Log.e("TAGGGG", "IntersInAM: loadAM: 9");
            if (onChangeScreen != null) {
                onChangeScreen.onChangeScreen();
            }
        }
    }

    /**
     * Reports at once when no ad is loaded or the gap since the last close has not passed. When it
     * goes on to show, the ad's dismissal or show failure does the reporting instead.
     */
    private void showAdmob(final Activity activity) {
        Log.e("TAGGGG", "IntersInAM: showAdmob: 1");
        if (interstitialAd != null) {
            Log.e("TAGGGG", "IntersInAM: showAdmob: 2");
            // Minimum gap in ms between a dismissal and the next show, as configured in
            // FirebaseQuery.
            long timeShowInter = Long.valueOf(FirebaseQuery.getTimeShowInters(activity));
            if (System.currentTimeMillis() - lastCloseTime >= timeShowInter) {
                try {
                    Log.e("TAGGGG", "IntersInAM: showAdmob: 3");
                    // A cover that is already up is reused. If creating or showing the dialog
                    // throws, the error is only printed and the show still goes ahead.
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
                    // The persisted count is raised only when it is non-negative. A stored 0
                    // becomes 1 and sends af_inters_displayed_1, while a stored -1 stays -1 and
                    // the event name ends in _-1.
                    countShowInter = FirebaseQuery.getCountShow(activity);
                    if (countShowInter >= 0) {
                        countShowInter++;
                        FirebaseQuery.setCountShow(activity, countShowInter);
                    }
                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed_" + countShowInter);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // The ad is shown 500 ms after the cover goes up. If interstitialAd was cleared in
                // between, only the cover is removed and the callback is not called.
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
                // Inside the gap the loaded ad is kept, so the next showIntersAdMob shows it
                // directly without a new load.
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
     * Adds the home-resume check in front of showIntersAdMob: while FirebaseQuery.getHomeResume is
     * true, it reports at once and leaves the ad untouched. Its early exits do not store the
     * callback, so pending load or ad callbacks still report to the previous one.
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
