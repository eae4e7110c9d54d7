/*
 * Loads and shows an AppLovin MAX rewarded ad through one shared instance in two steps. loadReward
 * requests the ad when the gates pass, and showReward later shows it behind a WhiteResumeDialog
 * cover. showReward stores the caller's callback in a field that onAdHidden calls when the ad
 * closes. A load or display failure sets rewardedAd to null, which showReward then treats as no ad
 * and answers with a Toast.
 */
package com.module.max_configs.network.max.rewards;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.module.max_configs.network.interfaces.SetOnChangeScreenOpenApp;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class RewardMAX {
    private static RewardMAX rewardMAX;
    /**
     * Null until loadReward passes its gates, and null again after a load or display failure;
     * non-null only means a load was requested, so isReady is still checked before showing.
     */
    private MaxRewardedAd rewardedAd;
    /**
     * Assigned at the start of every showReward, before any check, so even a call that ends in a
     * Toast replaces the callback that onAdHidden will run.
     */
    private SetOnChangeScreenOpenApp mCallBack;
    private WhiteResumeDialog mWhiteResumeDialog;

    public static RewardMAX getInstance() {
        if (rewardMAX == null) {
            rewardMAX = new RewardMAX();
        }
        return rewardMAX;
    }

    /**
     * Does nothing when getEnableAds is true, isNoAds is true or there is no internet, leaving
     * rewardedAd as it was.
     */
    public void loadReward(final Activity activity) {
        if (!FirebaseQuery.getEnableAds(activity)) {
            if (!PurchaseUtils.isNoAds(activity)) {
                if (InternetUtils.checkInternet(activity)) {
                    rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", activity);
                    rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
                        @Override
                        public void onAdRevenuePaid(MaxAd ad) {
                            FBTracking.eventAdImpression(activity, ad);
                        }
                    });
                    rewardedAd.setListener(new MaxRewardedAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            AppFlyerAnalytics.appFlyerTracking(activity, "af_rewarded_api_called");
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            AppFlyerAnalytics.appFlyerTracking(activity, "af_rewarded_ad_displayed");
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            // Closing the ad removes the cover and then hands control back through
                            // the callback stored by the latest showReward.
                            mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                            if (mCallBack != null) {
                                mCallBack.onChangeScreen();
                            }
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                            // Dropping the reference makes a later showReward take the Toast path
                            // instead of waiting on an ad that will not load.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            rewardedAd = null;
                            // The cover dialog goes; as on the Toast paths, the callback does not
                            // run for an ad that was not shown.
                            mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {
                        }

                        @Override
                        public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        }
                    });
                    rewardedAd.loadAd();
                }
            }
        }
    }

    /**
     * Each failed gate, or a null rewardedAd, shows an "Error!" Toast and never runs the callback,
     * so the caller stays on its screen.
     */
    public void showReward(Activity activity, SetOnChangeScreenOpenApp mCallBack) {
        this.mCallBack = mCallBack;
        if (!FirebaseQuery.getEnableAds(activity)) {
            if (!PurchaseUtils.isNoAds(activity)) {
                if (InternetUtils.checkInternet(activity)) {
                    if (rewardedAd != null) {
                        try {
                            // Internet is checked a second time inside the try, and the cover is
                            // created only when none exists.
                            if (InternetUtils.checkInternet(activity)) {
                                if (!(mWhiteResumeDialog instanceof WhiteResumeDialog)) {
                                    mWhiteResumeDialog = new WhiteResumeDialog(activity);
                                    mWhiteResumeDialog.show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The cover dialog goes up first. After 500 ms, isReady is checked again,
                        // and if the ad is not ready, or a load failure has dropped it, the dialog
                        // goes and a Toast is shown instead.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The field is read when the runnable runs, so a load failure
                                // within the 500 ms wait is caught by the null check.
                                if (rewardedAd != null && rewardedAd.isReady()) {
                                    AppFlyerAnalytics.appFlyerTracking(activity, "af_rewarded_ad_eligible");
                                    rewardedAd.showAd();
                                } else {
                                    mWhiteResumeDialog = WhiteResumeDialog.dismissCover(mWhiteResumeDialog);
                                    Toast.makeText(activity, "Ready Error!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    } else {
                        Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
        }
    }
}
