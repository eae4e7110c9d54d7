/*
 * Fetches and displays one interstitial ad through a lazily created shared instance, then releases
 * the calling screen via SetOnChangeScreenOpenApp. showIntersInScreen and showIntersAdMob check
 * purchase state, network and the remote ad switch. They then either show the cached ad through
 * showAdmob or start loadAM, whose success callback calls showAdmob directly. showAdmob enforces a
 * cooldown measured from lastCloseTime, raises a WhiteResumeDialog cover and calls show half a
 * second later. The cached ad, cover, stored callback and cooldown time are shared across these
 * calls. Load failure, show failure, dismissal and a cooldown skip all finish with onChangeScreen.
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

public class IntersOnBoarding2AM {

    /**
     * The cached ad; null means the next showIntersAdMob call loads instead of showing.
     */
    public InterstitialAd interstitialAd;
    private static IntersOnBoarding2AM intersOnBoarding2AM;
    /**
     * Set by each showIntersAdMob call and read by the later load, show and dismiss callbacks, so
     * only the most recent caller is released.
     */
    public SetOnChangeScreenOpenApp mCallBacksInterstitialAds;
    /**
     * Only the dismissal handler writes this, and the field belongs to this instance, so the
     * cooldown here is independent of the other ad classes.
     */
    private long lastCloseTime = 0;
    /**
     * Non-null while a cover is tracked; showAdmob creates one only when this is null, and every
     * dismissal path replaces it with the result of dismissCover.
     */
    private WhiteResumeDialog mWhiteResumeDialog;
    /**
     * Set true by the show and impression events and false on dismissal; no other method writes
     * it.
     */
    public boolean isShowing = false;
    /**
     * Refreshed from the stored count on each eligible show and then written back after increment.
     */
    private int countShowInter = 0;

    private IntersOnBoarding2AM() {
    }

    /**
     * Built on the first call and reused afterwards; the private constructor leaves this as the
     * only way in, so every caller shares state.
     */
    public static IntersOnBoarding2AM getInstance() {
        if (intersOnBoarding2AM == null) {
            intersOnBoarding2AM = new IntersOnBoarding2AM();
        }
        return intersOnBoarding2AM;
    }

    /**
     * Starts an ad request. When the activity is null, the network is down, ads were bought off or
     * switched off, it returns without calling back, which is why showIntersAdMob repeats these
     * checks and releases the screen itself.
     */
    public void loadAM(Activity activity) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        if (activity == null) {
            return;
        }

        if (!InternetUtils.checkInternet(activity)) {
            return;
        }
        Log.e("TAGGGG", "IntersInAM: loadAM: 2");

        if (PurchaseUtils.isNoAds(activity)) {
            return;
        }
        Log.e("TAGGGG", "IntersInAM: loadAM: 3");
        // True here means ads are off; each public method returns early on it.
        boolean isAdsDisable = FirebaseQuery.getEnableAds(activity);
        if (isAdsDisable) {
            return;
        }
        Log.e("TAGGGG", "IntersInAM: loadAM: 4");

        AdRequest adRequest = new AdRequest.Builder().build();
        // Asynchronous: the unit id is read from FirebaseQuery now, and one of the two callbacks
        // below runs later.
        InterstitialAd.load(activity, FirebaseQuery.getIdInterAM(activity), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.e("TAGGGG", "IntersInAM: loadAM: onAdLoaded");

                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");

                // A failed load, a failed show or dismissal empties this field.
                IntersOnBoarding2AM.this.interstitialAd = interstitialAd;
                // Registered before showAdmob so the events of this particular ad reach these
                // handlers.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToShowFullScreenContent");
                        IntersOnBoarding2AM.this.interstitialAd = null;
                        // The cover dialog comes down and the caller goes on without the ad.
                        mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                        if (mCallBacksInterstitialAds != null) {
                            mCallBacksInterstitialAds.onChangeScreen();
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdDismissedFullScreenContent");
                        // A shown ad cannot be shown again: the next request loads a new one.
                        IntersOnBoarding2AM.this.interstitialAd = null;
                        // Returning the home-resume flag to false reopens the showIntersInScreen
                        // path, which is blocked while it is true; loadResume on OpenAdsAM is
                        // cleared too.
                        FirebaseQuery.setHomeResume(activity, false);
                        OpenAdsAM.getOpenAdsUtils().loadResume = false;
                        // This timestamp is what showAdmob subtracts from the current time for the
                        // next cooldown check.
                        IntersOnBoarding2AM.this.lastCloseTime = System.currentTimeMillis();

                        isShowing = false;

                        // The caller continues right away; the cover is only taken down 500 ms
                        // later.
                        if (mCallBacksInterstitialAds != null) {
                            mCallBacksInterstitialAds.onChangeScreen();
                        }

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

                // A load always ends in a show attempt, so calling loadAM alone displays the ad as
                // soon as the cooldown has passed.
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


    /**
     * Saves the callback, then moves the screen on straight away if ads were bought off, the
     * network is down or ads are switched off. Otherwise it shows the cached ad, or loads one that
     * shows itself when it arrives.
     */
    public void showIntersAdMob(Activity activity, SetOnChangeScreenOpenApp mCallBacksInterstitialAds) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        // Must come before the checks, since the asynchronous callbacks release whatever caller is
        // stored here.
        this.mCallBacksInterstitialAds = mCallBacksInterstitialAds;
        if (PurchaseUtils.isNoAds(activity)) {
            Log.e("TAGGGG", "IntersInAM: loadAM: 9");
            if (mCallBacksInterstitialAds != null) {
                mCallBacksInterstitialAds.onChangeScreen();
            }
            return;
        }
        Log.e("TAGGGG", "IntersInAM: loadAM: 2");
        if (!InternetUtils.checkInternet(activity)) {
            Log.e("TAGGGG", "IntersInAM: loadAM: 8");
            if (mCallBacksInterstitialAds != null) {
                mCallBacksInterstitialAds.onChangeScreen();
            }
            return;
        }
        Log.e("TAGGGG", "IntersInAM: loadAM: 3");
        boolean isAdsDisable = FirebaseQuery.getEnableAds(activity);
        if (isAdsDisable) {
            Log.e("TAGGGG", "IntersInAM: loadAM: 7");
            if (mCallBacksInterstitialAds != null) {
                mCallBacksInterstitialAds.onChangeScreen();
            }
            return;
        }
        Log.e("TAGGGG", "IntersInAM: loadAM: 4");

        if (interstitialAd != null) {
            Log.e("TAGGGG", "IntersInAM: loadAM: 5");

            showAdmob(activity);

        } else {
            Log.e("TAGGGG", "IntersInAM: loadAM: 6");
            loadAM(activity);
        }

    }

    /**
     * Shows the cached ad when enough time has passed since lastCloseTime. When there is no ad, or
     * the cooldown has not passed, it just calls onChangeScreen.
     */
    private void showAdmob(Activity activity) {
        Log.e("TAGGGG", "IntersInAM: showAdmob: 1");
        if (interstitialAd != null) {
            Log.e("TAGGGG", "IntersInAM: showAdmob: 2");
            long time = Long.valueOf(FirebaseQuery.getTimeShowInters(activity));
            // Milliseconds, matching currentTimeMillis. Example: with 20000 and a dismissal at
            // 50000, the ad is held back until 70000. lastCloseTime begins at 0, so the first check
            // passes.
            if (System.currentTimeMillis() - lastCloseTime >= time) {
                try {
                    Log.e("TAGGGG", "IntersInAM: showAdmob: 3");
                    // An existing cover from an earlier call is kept rather than stacked. A
                    // failure while opening it is printed, and the ad is still scheduled.
                    if (mWhiteResumeDialog == null) {
                        mWhiteResumeDialog = new WhiteResumeDialog(activity);
                        mWhiteResumeDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AppFlyerAnalytics.appFlyerTracking(activity,"af_inters_ad_eligible");

                try {
                    Log.e("TAGGGG", "IntersInAM: showAdmob: 4");
                    // Example: a stored 5 turns into 6, is saved and sends af_inters_displayed_6.
                    // This happens when the show is scheduled, not when the ad appears. A negative
                    // stored value is neither increased nor saved.
                    countShowInter = FirebaseQuery.getCountShow(activity);
                    if (countShowInter >= 0) {
                        countShowInter = countShowInter + 1;
                        FirebaseQuery.setCountShow(activity, countShowInter);
                    }

                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed_" + countShowInter);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs 500 ms after the cover appears; if the ad was cleared meanwhile, only the
                // cover is dismissed.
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
                // Cooldown still running: the screen moves on and the cached ad is kept for a
                // later call.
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
     * Screen-change entry point. It calls the callback without an ad when offline, when ads are
     * off, when ads were bought off, or when getHomeResume is true, and otherwise delegates to
     * showIntersAdMob, which checks the first three conditions again.
     */
    public void showIntersInScreen(Activity activity, SetOnChangeScreenOpenApp callBacksOpenApp) {
        Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 1");

        if (!InternetUtils.checkInternet(activity)) {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 7");
            if (callBacksOpenApp != null) {
                callBacksOpenApp.onChangeScreen();
            }
            return;
        }
        if (FirebaseQuery.getEnableAds(activity)) {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 7");
            if (callBacksOpenApp != null) {
                callBacksOpenApp.onChangeScreen();
            }
            return;
        }

        Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 2");

        if (PurchaseUtils.isNoAds(activity)) {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 6");
            if (callBacksOpenApp != null) {
                callBacksOpenApp.onChangeScreen();
            }
            return;
        }

        Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 3");


        // The dismissal handler resets this flag, so once an ad has been closed the following call
        // can show again.
        if (!FirebaseQuery.getHomeResume(activity)) {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 4");
            showIntersAdMob(activity, callBacksOpenApp);
        } else {
            Log.e("TAGGGG", "IntersInAM: showIntersInScreen: 5");
            if (callBacksOpenApp != null) {
                callBacksOpenApp.onChangeScreen();
            }
        }

    }


}
