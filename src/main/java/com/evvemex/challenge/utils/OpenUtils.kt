/*
 * Sends the user from one screen to another with ads shown along the way. startShowInter picks the
 * MAX or AdMob interstitial from a remote flag. It moves on only inside that ad's callback, which
 * passes the result to openNativeFullscreen. A second flag then picks which native-ad singleton to
 * ask. Depending on the answer, either NativeFullscreenActivity starts with the target's name and
 * extras, or the target starts directly.
 */
package com.evvemex.challenge.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.evvemex.challenge.views.activities.native_fullscreen.NativeFullscreenActivity
import com.module.max_configs.network.am.inters.IntersInAppAM
import com.module.max_configs.network.am.natives.admob.NativeFullInAppAM
import com.module.max_configs.network.am.natives.backup.NativeFullInApp2AM
import com.module.max_configs.network.max.inters.InterInAppMAX
import com.module.max_configs.network.max.natives.NativeFullInAppMAX
import com.module.max_configs.query.FirebaseQuery

object OpenUtils {
    /**
     * Picks between an ad screen and the target. When the interstitial flow reports true and a
     * native ad is ready, this opens NativeFullscreenActivity and tells it the target. Otherwise
     * it opens the target directly, whatever isBackOrFragment says, so a screen opens even when no
     * ad shows.
     */
    private fun openNativeFullscreen(
        activity: Activity,
        activityClass: Class<*>,
        bundle: Bundle,
        isShowInter: Boolean,
        isBackOrFragment: Boolean,
        isFinish: Boolean
    ) {
        // True means the MAX native is tried first and NativeFullInApp2AM second. False means only
        // NativeFullInAppAM is asked.
        if (FirebaseQuery.getIsAdmobMaxNative(activity)) {
            // hasShowAds is called before isShowInter is tested. If the interstitial flow reports
            // false, control always reaches the direct-launch branch, even when a native ad is
            // ready.
            if (NativeFullInAppMAX.getInstance()
                    .hasShowAds(activity) && isShowInter
            ) {
                Log.e("TAGGGG", "openNativeFullscreen: 1")
                val intent = Intent(activity, NativeFullscreenActivity::class.java)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        // Only the class's simple name is sent, not the Class object. The caller's
                        // bundle extras go in the same intent next to it.
                        putExtra("KEY_NAME_ACTIVITY", activityClass.simpleName)
                        putExtras(bundle)
                    }
                activity.startActivity(intent)
                // finish runs after startActivity, so the caller closes only once the next screen
                // has been requested.
                if (isFinish) activity.finish()
            } else if (NativeFullInApp2AM.getInstance()
                    .hasShowAds(activity) && isShowInter
            ) {
                Log.e("TAGGGG", "openNativeFullscreen: 2")
                val intent = Intent(activity, NativeFullscreenActivity::class.java)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        putExtra("KEY_NAME_ACTIVITY", activityClass.simpleName)
                        putExtras(bundle)
                    }
                activity.startActivity(intent)
                if (isFinish) activity.finish()
            } else {
                Log.e("TAGGGG", "openNativeFullscreen: 3")
                // The direct launch leaves out FLAG_ACTIVITY_NO_ANIMATION, so the default
                // transition plays here.
                activity.startActivity(Intent(activity, activityClass).apply { putExtras(bundle) })
                if (isFinish) activity.finish()
            }
        } else {
            // The AdMob path has no backup native, so when NativeFullInAppAM is not ready it goes
            // straight to the target.
            if (NativeFullInAppAM.getInstance()
                    .hasShowAds(activity) && isShowInter
            ) {
                Log.e("TAGGGG", "openNativeFullscreen: 2")
                val intent = Intent(activity, NativeFullscreenActivity::class.java)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        putExtra("KEY_NAME_ACTIVITY", activityClass.simpleName)
                        putExtras(bundle)
                    }
                activity.startActivity(intent)
                if (isFinish) activity.finish()
            } else {
                Log.e("TAGGGG", "openNativeFullscreen: 3")
                activity.startActivity(Intent(activity, activityClass).apply { putExtras(bundle) })
                if (isFinish) activity.finish()
            }
        }

    }

    fun startShowInter(
        activity: Activity, activityClass: Class<*>,
        bundle: Bundle, isBackOrFragment: Boolean, isFinish: Boolean
    ) {
        // Nothing opens until the chosen interstitial calls back. The lambda's Boolean becomes
        // isShowInter for the native check.
        if (FirebaseQuery.getIsAdmobMaxInter(activity)) {
            InterInAppMAX.getInstance()
                .showInterstitial(activity) { isShowInter ->
                    openNativeFullscreen(
                        activity,
                        activityClass,
                        bundle,
                        isShowInter,
                        isBackOrFragment,
                        isFinish
                    )
                }
        } else {
            IntersInAppAM.getInstance()
                .showIntersInScreen(activity) { isShowInter ->
                    openNativeFullscreen(
                        activity,
                        activityClass,
                        bundle,
                        isShowInter,
                        isBackOrFragment,
                        isFinish
                    )
                }
        }
    }

    /**
     * Goes back through the same ad flow, with NativeFullscreenActivity as the target, an empty
     * bundle and the caller finished. If a native ad is ready, KEY_NAME_ACTIVITY is
     * "NativeFullscreenActivity". If not, NativeFullscreenActivity is opened directly with no
     * extras.
     */
    fun backShowInter(activity: Activity) {
        startShowInter(
            activity, NativeFullscreenActivity::class.java,
            Bundle(), isBackOrFragment = true, isFinish = true
        )
    }
}
