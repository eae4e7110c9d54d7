/*
 * Loads and shows one interstitial ad at a time from a single shared instance. It tells the
 * calling screen through SetOnChangeScreenOpenApp when to move on. A caller enters through
 * showIntersInScreen or showIntersAdMob, which pass the purchase, network and remote switches; a
 * cached ad goes to showAdmob, otherwise loadAM fetches one and its success callback calls
 * showAdmob itself. showAdmob holds the ad back during a cooldown after the last dismissal, puts
 * up a WhiteResumeDialog cover, and shows the ad 500 ms later. The ad, the cover, the stored
 * callback and lastCloseTime are shared by all these paths. A failed load, a failed show, a
 * dismissal or a cooldown skip each end in onChangeScreen.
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

public class IntersLanguageAM {
    /**
     * Holds the loaded ad until it is shown or fails; null makes showIntersAdMob load a new one
     * instead of showing.
     */
    public InterstitialAd interstitialAd;
    private static IntersLanguageAM intersLanguageAM;
    /**
     * Callback from the latest showIntersAdMob call; the load, show and dismiss callbacks all read
     * this field, so a newer call replaces the screen that gets released.
     */
    public SetOnChangeScreenOpenApp mCallBacksInterstitialAds;
    /**
     * Written only in onAdDismissedFullScreenContent and kept per instance, so this class has its
     * own cooldown separate from other ad classes.
     */
    private long lastCloseTime = 0;
    /**
     * showAdmob opens a new cover only while this is null; each dismissal stores the return value
     * of dismissCover back here.
     */
    private WhiteResumeDialog mWhiteResumeDialog;
    /**
     * Only the ad callbacks write this: true from the show or impression event until dismissal.
     */
    public boolean isShowing = false;
    /**
     * Copy of the stored show count, read again from FirebaseQuery on each eligible show.
     */
    private int countShowInter = 0;

    private IntersLanguageAM() {
    }

    /**
     * Creates the instance on first call; with the private constructor, all callers share one ad,
     * cover and cooldown.
     */
    public static IntersLanguageAM getInstance() {
        if (intersLanguageAM == null) {
            intersLanguageAM = new IntersLanguageAM();
        }
        return intersLanguageAM;
    }

    /**
     * Requests a new ad. Its early returns (null activity, no network, no-ads purchase, ads
     * switched off) call no callback, so showIntersAdMob runs the same checks first and releases
     * the screen itself.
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
        // A true value stops ads here and in both show entry points.
        boolean isAdsDisable = FirebaseQuery.getEnableAds(activity);
        if (isAdsDisable) {
            return;
        }
        Log.e("TAGGGG", "IntersInAM: loadAM: 4");

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from FirebaseQuery; the result arrives later through the callback
        // below.
        InterstitialAd.load(activity, FirebaseQuery.getIdInterAM(activity), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.e("TAGGGG", "IntersInAM: loadAM: onAdLoaded");
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");


                // The field is cleared by a failed load, a failed show or dismissal.
                IntersLanguageAM.this.interstitialAd = interstitialAd;
                // Attached before showAdmob runs so that the show, failure and dismissal of this
                // ad reach these handlers.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAGGGG", "IntersInAM: loadAM: onAdFailedToShowFullScreenContent");
                        IntersLanguageAM.this.interstitialAd = null;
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
                        IntersLanguageAM.this.interstitialAd = null;
                        // showIntersInScreen only shows while getHomeResume is false, so resetting
                        // it here lets the next call show again; loadResume on OpenAdsAM is reset
                        // alongside.
                        FirebaseQuery.setHomeResume(activity, false);
                        OpenAdsAM.getOpenAdsUtils().loadResume = false;
                        // Starts the cooldown that showAdmob measures before the next show.
                        IntersLanguageAM.this.lastCloseTime = System.currentTimeMillis();

                        isShowing = false;

                        // The screen is released at once, while the cover stays up for another 500
                        // ms.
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

                // Every successful load goes straight to showAdmob, so a call to loadAM alone also
                // shows the ad once the cooldown allows.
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
     * Stores the callback, then releases the screen at once on a no-ads purchase, no network or
     * ads switched off. Otherwise it shows the cached ad or loads one, which then shows itself on
     * success.
     */
    public void showIntersAdMob(Activity activity, SetOnChangeScreenOpenApp mCallBacksInterstitialAds) {
        Log.e("TAGGGG", "IntersInAM: loadAM: 1");
        // Stored before any check, because the load and content callbacks run later and must
        // release this caller.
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
     * Shows the cached ad once the cooldown since lastCloseTime has passed. With no ad, or inside
     * the cooldown, it only calls onChangeScreen.
     */
    private void showAdmob(Activity activity) {
        Log.e("TAGGGG", "IntersInAM: showAdmob: 1");
        if (interstitialAd != null) {
            Log.e("TAGGGG", "IntersInAM: showAdmob: 2");
            long time = Long.valueOf(FirebaseQuery.getTimeShowInters(activity));
            // Cooldown in milliseconds, as it is compared with currentTimeMillis. Example: value
            // 30000 and a dismissal at 100000 block showing until 130000. lastCloseTime starts at 0, so
            // the first show passes.
            if (System.currentTimeMillis() - lastCloseTime >= time) {
                try {
                    Log.e("TAGGGG", "IntersInAM: showAdmob: 3");
                    // A cover still up from an earlier call is reused rather than doubled. If
                    // opening the dialog throws, the exception is printed and the show goes on
                    // without a cover.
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
                    // Example: a stored count of 2 becomes 3, is saved, and sends
                    // af_inters_displayed_3. The count rises when the show is scheduled, before
                    // the ad appears. A negative stored count is neither raised nor saved.
                    countShowInter = FirebaseQuery.getCountShow(activity);
                    if (countShowInter >= 0) {
                        countShowInter = countShowInter + 1;
                        FirebaseQuery.setCountShow(activity, countShowInter);
                    }

                        AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed_" + countShowInter);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The ad shows 500 ms after the cover. If the field was cleared in that time, the
                // cover comes down instead and no ad appears.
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
                // Inside the cooldown the screen moves on without an ad, and the cached ad stays
                // for a later call.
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
     * Entry point for a screen change. It skips the ad when offline, when ads are off, on a no-ads
     * purchase, or while getHomeResume is true, calling the callback in each case. Otherwise it
     * hands over to showIntersAdMob, which repeats the first three checks.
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


        // The dismissal handler sets this flag back to false, so after a dismissed ad the next
        // call can reach showIntersAdMob.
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
