/*
 * Loads an AdMob app-open ad and shows it as soon as it arrives, through two entry points. The
 * splash path first checks the no-ads purchase, FirebaseQuery.getEnableAds and connectivity, while
 * the resume path is guarded by loadResume. Both run loadAndShow, which puts a WhiteResumeDialog
 * cover up just before the ad is shown. Dismissal, show failure and load failure all end in
 * finish, which removes the cover, clears loadResume and runs the splash callback if one was
 * given.
 */
package com.module.max_configs.network.am.openads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.module.max_configs.network.interfaces.SetOnChangeScreenOpenApp;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

/**
 * AdMob app-open ad, the fallback of OpenAdMAX: once at splash with a callback, and on resume.
 */
public class OpenAdsAM {
    /**
     * Lazily created single instance, so loadResume and the cover are shared by every caller.
     */
    private static OpenAdsAM openAdsAM;
    /**
     * True while a resume ad loads or shows, so a second one does not start. The interstitials
     * clear it when they close.
     */
    public boolean loadResume = false;
    /**
     * Cover shown under the ad. It is set in onAdLoaded only when the field is null, and replaced
     * in finish by dismissCover's return value.
     */
    private WhiteResumeDialog mWhiteResumeDialog;

    public static OpenAdsAM getOpenAdsUtils() {
        if (openAdsAM == null) {
            openAdsAM = new OpenAdsAM();
        }
        return openAdsAM;
    }

    /**
     * Splash ad. onChangeScreen runs once in every case: the ad closed, failed, or was skipped
     * (ads off, no-ads purchase, no connection).
     */
    public void showOpenAds(Activity activity, SetOnChangeScreenOpenApp mCallBack) {
        // Skips before any request but still runs the callback, so the splash moves on. The resume
        // path does not run these checks.
        if (PurchaseUtils.isNoAds(activity) || FirebaseQuery.getEnableAds(activity) || !InternetUtils.checkInternet(activity)) {
            if (mCallBack != null) mCallBack.onChangeScreen();
            return;
        }
        loadAndShow(activity, mCallBack);
    }

    /**
     * Resume ad; the caller has already checked the resume settings.
     */
    public void loadAndShowResume(Activity activity) {
        // A second resume call while one is in flight returns at once. The flag resets in finish
        // or when an interstitial clears it.
        if (loadResume) return;
        loadResume = true;
        loadAndShow(activity, null);
    }

    private void loadAndShow(Activity activity, SetOnChangeScreenOpenApp mCallBack) {
        // The ad is shown inside its load callback rather than kept, so every call makes a fresh
        // request.
        AppOpenAd.load(activity, FirebaseQuery.getIdOpenAdsAM(activity), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                Log.e("TAGGGG", "OpenAdsAM: onAdLoaded");
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Only a normal close sets the home-resume flag to false; a show failure
                        // goes straight to finish.
                        FirebaseQuery.setHomeResume(activity, false);
                        finish(mCallBack);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        finish(mCallBack);
                    }

                    @Override
                    public void onAdImpression() {
                        AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
                    }
                });
                // The catch lets the ad still show when building or showing the cover throws.
                try {
                    // A cover still held in the field is left as it is, without a new dialog or a
                    // second show call.
                    if (mWhiteResumeDialog == null) {
                        mWhiteResumeDialog = new WhiteResumeDialog(activity);
                        mWhiteResumeDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shown on the activity captured when the load started. loadResume stays true
                // until one of the callbacks reaches finish.
                appOpenAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAGGGG", "OpenAdsAM: onAdFailedToLoad");
                // A failed load also reaches finish, so the splash callback runs and the resume
                // guard resets.
                finish(mCallBack);
            }
        });
    }

    private void finish(SetOnChangeScreenOpenApp mCallBack) {
        // The field takes dismissCover's return value, and the next onAdLoaded builds a cover only
        // if that value is null.
        mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
        loadResume = false;
        // The callback runs last, after loadResume is cleared, so a resume request made from
        // onChangeScreen is not blocked.
        if (mCallBack != null) mCallBack.onChangeScreen();
    }
}
