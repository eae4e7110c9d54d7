/*
 * Keeps one preloaded AdMob interstitial in a process-wide singleton and shows it between screens.
 * It tells the screen through SetOnChangeScreen whether it is going on after an ad (true) or
 * without one (false). loadAM fetches the ad and attaches its full-screen callbacks.
 * showIntersInScreen and showIntersAdMob check connectivity, the no-ads purchase, the
 * FirebaseQuery ads flag and the home-resume flag before handing off to showAdmob. showAdmob
 * enforces the minimum gap since the last close, raises a WhiteResumeDialog cover, counts the
 * display and shows the ad after 500 ms. On dismissal the ad clears shared flags, records the
 * close time and starts the next load.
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

public class IntersInAppAM {
    /**
     * Lazily created shared instance. The ad, callback, cover, close time and counter below live
     * on it, so every screen using this class works on the same state.
     */
    private static IntersInAppAM mIntersInApp;
    /**
     * The loaded ad, or null before the first load succeeds and after a load failure, a show
     * failure or a dismissal. showIntersAdMob uses it to choose between showing and loading.
     */
    public InterstitialAd interstitialAd;
    /**
     * Callback from the most recent showIntersAdMob call. The full-screen callbacks read this
     * field when they fire, so a newer call redirects the result of an ad already on screen.
     */
    public SetOnChangeScreen mCallBacksInterstitialAds;
    /**
     * Cover dialog raised before the ad, or null when none is up. Each removal path stores what
     * WhiteResumeDialog.dismissCover returns, and showAdmob creates a cover only when this is
     * null.
     */
    private WhiteResumeDialog mWhiteResumeDialog;

    /**
     * Time in ms of the last dismissal. While it is 0 the gap check in showAdmob measures from the
     * epoch, so the first show is not held back by the gap.
     */
    private long lastCloseTime = 0;
    /**
     * True from onAdShowedFullScreenContent or onAdImpression until
     * onAdDismissedFullScreenContent.
     */
    public boolean isShowing = false;

    /**
     * Copy of the persisted display count, kept only to build the numbered tracking event in
     * showAdmob.
     */
    private int countShowInter = 0;

    public static IntersInAppAM getInstance() {
        if (mIntersInApp == null) {
            mIntersInApp = new IntersInAppAM();
        }
        return mIntersInApp;
    }

    private IntersInAppAM() {
    }

    /**
     * Starts an asynchronous load only when the activity is non-null and online, the user has no
     * no-ads purchase and FirebaseQuery.getEnableAds returns false; otherwise it returns with no
     * effect. The result arrives later in the load callback, which stores the ad but does not show
     * it.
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
                    // The ad unit id is read from FirebaseQuery on each load. The activity
                    // captured here is reused by every callback below, including the reload after
                    // dismissal.
                    InterstitialAd.load(activity, FirebaseQuery.getIdInterAM(activity), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAdm) {
                            Log.e("TAGGGG", "IntersInAM: loadAM: onAdLoaded");
                            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                            // The ad is stored here and then given its full-screen callbacks.
                            // Nothing here shows it, so it waits for the next showIntersAdMob.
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
                                        mCallBacksInterstitialAds.onChangeScreen(false);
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
                                    // 30000 and a close at time T, a request at T+20000 reports
                                    // false and keeps the ad, while one at T+30000 shows it.
                                    lastCloseTime = System.currentTimeMillis();
                                    isShowing = false;
                                    if (mCallBacksInterstitialAds != null) {
                                        // This is the only place in the class that reports true,
                                        // meaning an ad was shown and then closed.
                                        mCallBacksInterstitialAds.onChangeScreen(true);
                                    }
                                    // The cover is removed 500 ms after the callback has run, on
                                    // the looper of the thread running this callback.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                                        }
                                    }, 500);
                                    // Preloads the next ad at once, so the next request can show
                                    // it without waiting for a load.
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
                            // Nothing retries here. Within this class the next load starts only
                            // when showIntersAdMob finds no ad, or after a dismissal.
                            interstitialAd = null;
                        }
                    });
                }
            }
        }
    }

    /**
     * Stores the callback before any check, so it gets the result even when a gate fails. Each
     * failing gate reports false at once. A ready ad goes to showAdmob, and the caller then hears
     * back only on dismissal or show failure.
     */
    public void showIntersAdMob(Activity activity, SetOnChangeScreen onChangeScreen) {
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
                        // The load is asynchronous, so this request reports false at once and the
                        // fetched ad waits for a later request.
                        loadAM(activity);
                        if (mCallBacksInterstitialAds != null) {
                            mCallBacksInterstitialAds.onChangeScreen(false);
                        }
                    }
                } else {
                    Log.e("TAGGGG", "IntersInAM: loadAM: 7");
                    if (onChangeScreen != null) {
                        onChangeScreen.onChangeScreen(false);
                    }
                }
            } else {
                Log.e("TAGGGG", "IntersInAM: loadAM: 8");
                if (onChangeScreen != null) {
                    onChangeScreen.onChangeScreen(false);
                }
            }
        } else {
            Log.e("TAGGGG", "IntersInAM: loadAM: 9");
            if (onChangeScreen != null) {
                onChangeScreen.onChangeScreen(false);
            }
        }
    }

    /**
     * Reports false at once when no ad is loaded or the gap since the last close has not passed.
     * When it goes on to show, it calls nothing itself, and the ad's own callbacks report the
     * result.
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
                    // The persisted count is raised only when it is non-negative. A stored 4
                    // becomes 5 and sends af_inters_displayed_5, while a stored -1 is left as it
                    // is and the event name ends in _-1.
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
                // Inside the gap the loaded ad is kept for a later request, and the screen goes on
                // at once.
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
     * Adds the home-resume check in front of showIntersAdMob: while FirebaseQuery.getHomeResume is
     * true, it reports false and leaves the ad untouched. Its early exits do not store the
     * callback, so the ad callbacks keep reporting to the previous one.
     */
    public void showIntersInScreen(Activity activity, SetOnChangeScreen onChangeScreen) {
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
                        onChangeScreen.onChangeScreen(false);
                    }
                }
            } else {
                Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 6");
                if (onChangeScreen != null) {
                    onChangeScreen.onChangeScreen(false);
                }
            }
        } else {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 7");
            if (onChangeScreen != null) {
                onChangeScreen.onChangeScreen(false);
            }
        }
    }
}
