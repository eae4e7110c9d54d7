/*
 * Shows a full-screen splash with a sliding loading bar and waits for ConnectionLiveData to report
 * a connection. While offline it shows a dialog that can open Wi-Fi settings. On the first
 * connected value it loads a splash native ad. After that callback and a 3-second delay it
 * initialises the remote config and then opens either LanguageActivity or MainActivity. Two guards
 * keep this flow single-shot: isNextScreen stops the ad and config chain from starting twice, and
 * isNextActivity stops navigation from happening twice. Back presses are ignored throughout.
 */
package com.evvemex.challenge.views.activities.splash

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.evvemex.challenge.R
import com.evvemex.challenge.app.GlobalApp
import com.evvemex.challenge.databinding.ActivitySplashBinding
import com.evvemex.challenge.utils.ConnectionLiveData
import com.evvemex.challenge.utils.LanguageUtils
import com.evvemex.challenge.views.activities.language.LanguageActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.bases.ext.canTouch
import com.evvemex.challenge.views.bases.ext.onCheckActivityIsFinished
import com.evvemex.challenge.views.dialogs.InternetLowDialog
import com.evvemex.challenge.views.dialogs.NoInternetDialog
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM
import com.module.max_configs.network.am.natives.admob.NativeSplashAM
import com.module.max_configs.query.FirebaseQuery
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("DEPRECATION")
class SplashActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivitySplashBinding
    private lateinit var connectionLiveData: ConnectionLiveData
    private lateinit var noInternetDialog: NoInternetDialog
    private lateinit var dialogInternetSlow: InternetLowDialog
    /**
     * getAndSet in nextActivity makes sure only the first call navigates, even if the config
     * callback fires more than once.
     */
    private val isNextActivity = AtomicBoolean(false)
    /**
     * Cleared on the first connected value, so later reconnects only dismiss or show the dialog
     * and never restart the ad and config chain.
     */
    private var isNextScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNavigationBar()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        animLoading()
        initDialogInternet()
    }

    override fun onResume() {
        super.onResume()
        // connectionLiveData is created in onCreate, which always runs before onResume, so the
        // lateinit is set by the time it is refreshed here.
        connectionLiveData.updateConnection()
    }

    /**
     * The locale from LanguageUtils is applied to the base context, so the splash texts use the
     * chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtils.setLocale(newBase))
    }


    private fun animLoading() {
        // The widths are zero until layout, so the animation is built in the first global layout
        // pass. The listener then removes itself so the animation starts only once.
        mBinding.backgroundView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // This is the travel distance that keeps the moving view inside the background.
                // For example, 1080 px minus 200 px gives 880 px.
                val end = mBinding.backgroundView.width - mBinding.movingView.width
                // With REVERSE and INFINITE repeat, the view slides right for 1 s and back for 1
                // s, endlessly.
                val translateAnimation = TranslateAnimation(0f, end.toFloat(), 0f, 0f).apply {
                    duration = 1000
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                }
                mBinding.movingView.startAnimation(translateAnimation)
                mBinding.backgroundView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    private fun initDialogInternet() {
        dialogInternetSlow = InternetLowDialog(this@SplashActivity)
        noInternetDialog = NoInternetDialog(this@SplashActivity) {
            // canTouch guards the settings launch. If no activity handles the intent, the
            // exception is printed instead of crashing.
            if (canTouch()) {
                try {
                    startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        connectionLiveData = ConnectionLiveData(this@SplashActivity)
        connectionLiveData.observe(this) {
            if (it) {
                if (isNextScreen) {
                    isNextScreen = false
                    // isNextScreen is already false at this point, so if the activity is
                    // finishing, the flow is dropped and not retried.
                    if (onCheckActivityIsFinished()) {
                        return@observe
                    }

                    if (noInternetDialog.isShowing) noInternetDialog.dismiss()
                    initAds()
                }

            } else {
                // Shown on every disconnected value, including after navigation has started.
                noInternetDialog.show()
            }
        }
    }


    private fun initAds() {
        NativeSplashAM.getInstance().loadNativeGA(this@SplashActivity, mBinding.lnNative) {
            // The no-argument Handler constructor is deprecated, which the class-level Suppress
            // covers. The 3-second wait starts only after the ad load callback.
            Handler().postDelayed({
                FirebaseQuery.getConfigController()
                    .initFirebase(this@SplashActivity, GlobalApp.count) {
                        nextActivity()
                    }
            }, 3000)
        }
    }

    private fun nextActivity() {
        if (isNextActivity.getAndSet(true)) {
            return
        }
        // The count from GlobalApp decides the route. A value of 1 or less always leads to
        // LanguageActivity. Above 1, the remote flag being true also leads to LanguageActivity,
        // and false preloads the collapsible native ad and then opens MainActivity.
        if (GlobalApp.count > 1) {
            if (FirebaseQuery.getIsReopenToMain(this)) {
                startActivity(Intent(this, LanguageActivity::class.java))
                finish()
            } else {
                NativeCollapseAM.getInstance().loadNativeGA(this)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        } else {
            startActivity(Intent(this, LanguageActivity::class.java))
            finish()
        }
    }

    private fun hideNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.apply {
                // On R and later, the status and navigation bars are hidden, and a swipe shows
                // them only briefly.
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            hideSystemUIBelowR()
        }
    }

    private fun hideSystemUIBelowR() {
        window.decorView.apply {
            // The flags are OR-ed onto the current ones. Below R, only the navigation bar is
            // hidden and the status bar is only dimmed.
            systemUiVisibility = systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }


    override fun onDestroy() {
        // Dismissing first avoids leaking the dialog's window when the activity is destroyed while
        // it is showing.
        if (noInternetDialog.isShowing) noInternetDialog.dismiss()
        super.onDestroy()
    }

    /**
     * The empty override, without a super call, keeps the user on the splash until navigation
     * finishes it.
     */
    override fun onBackPressed() {}


}
