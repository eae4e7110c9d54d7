/*
 * Runs the main screen: it creates background music and click-sound players, watches connectivity,
 * fills native ad slots, prepares storage folders and swaps the home and my-videos fragments into
 * the vpHome container. initViews does the one-time setup. onResume rereads the music and click
 * switches from SharePreferUtils and restarts music, and onPause pauses it, so isMusic and
 * isVolume follow the stored settings each time the screen returns. Both MediaPlayer fields are
 * created in initViews and released in onDestroy, and the handlers dereference them with !!, so
 * initViews must run before any of them. Back presses either show an in-layout exit panel or show
 * an interstitial and then end the process.
 */
package com.evvemex.challenge.views.activities.main

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityMainBinding
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.ConnectionLiveData
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.utils.OpenUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.game.face.GameFaceShakeActivity
import com.evvemex.challenge.views.activities.language.LanguageInAppActivity
import com.evvemex.challenge.views.activities.more_game.MoreGameActivity
import com.evvemex.challenge.views.bases.BaseActivity
import com.evvemex.challenge.views.bases.ext.canTouch
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.onCheckActivityIsFinished
import com.evvemex.challenge.views.bases.ext.replaceFragment
import com.evvemex.challenge.views.bases.ext.replaceFragment2
import com.evvemex.challenge.views.bases.ext.showToastByString
import com.evvemex.challenge.views.bases.ext.visibleView
import com.evvemex.challenge.views.dialogs.FeedbackDialog
import com.evvemex.challenge.views.dialogs.NoInternetDialog
import com.evvemex.challenge.views.dialogs.RateAppDialog
import com.evvemex.challenge.views.dialogs.SettingDialog
import com.evvemex.challenge.views.fragments.home.HomeFragment
import com.evvemex.challenge.views.fragments.my_videos.MyVideosFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.module.max_configs.network.am.banners.BannerInAppAM
import com.module.max_configs.network.am.inters.IntersInAppAM
import com.module.max_configs.network.am.natives.admob.NativeCenterAM
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM
import com.module.max_configs.network.max.banners.BannerMAX
import com.module.max_configs.network.max.inters.InterInAppMAX
import com.module.max_configs.network.update_app.UpdateAppDialog
import com.module.max_configs.query.FirebaseQuery
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.random.Random
import kotlin.system.exitProcess

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in initDialogInternet and read in onResume, so initDialogInternet must have run
     * before the first onResume.
     */
    private lateinit var connectionLiveData: ConnectionLiveData
    private lateinit var noInternetDialog: NoInternetDialog

    /**
     * When true, the next onResume clears it and launches GameFaceShakeActivity once.
     */
    private var isRequest = false

    var musicBackground: MediaPlayer? = null
    private var mediaPlayerClickButton: MediaPlayer? = null


    /**
     * Reloaded from KEY_SWITCH_MUSIC on each onResume; the settings dialog sets it to true when
     * music is switched on, but switching off only pauses playback and leaves it unchanged.
     */
    var isMusic = true
        private set

    /**
     * Passed to every click-sound call; reloaded from KEY_SWITCH_CLICK on each onResume and
     * overwritten directly by the settings dialog's sound switch.
     */
    var isVolume = true
        private set

    override fun initViews() {
        super.initViews()
        SharePreferUtils.putBoolean("KEY_SELECT_LANGUAGE", false)
        SharePreferUtils.putBoolean("CLICK_HOME", false)
        musicBackground = MediaPlayer.create(this, R.raw.music)
        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)
        setUpView()
        initDialogInternet()
        initAds()
        initFCM()
        initFolder()
        // Mở UI
        replaceFragment2(HomeFragment(), this, R.id.vpHome, "FRAGMENT_HOME")
    }


    private fun setUpView() {
        mBinding.txtTitle.setGradientColorResources(R.color.color_start, R.color.color_center, R.color.color_end)
    }

    private fun initAds() {
        // When NativeCenterAM has an ad ready it goes into lnNativeExit; otherwise that slot is
        // hidden so no empty space remains.
        if (NativeCenterAM.getInstance().hasShowAds(this)) {
            NativeCenterAM.getInstance().showAds(this, mBinding.lnNativeExit)
        } else {
            goneView(mBinding.lnNativeExit)
        }

        UpdateAppDialog.showDialogUpdate(this)
    }

    // Khởi tạo thư mục lưu trữ
    private fun initFolder() {
        // The path is the FileUtils base directory plus FaceChallenge/Record/; mkdirs also creates
        // the missing FaceChallenge parent.
        val recordPath = FileUtils.getPathFileDir(this) + "/FaceChallenge/Record/"
        val recordFolder = File(recordPath)
        if (!recordFolder.exists()) {
            recordFolder.mkdirs()
        }
        Log.e("TAG", "initFolder: $recordPath")

        val audioPath = FileUtils.getPathFileDir(this) + "/FaceChallenge/Audio/"
        val audioFolder = File(audioPath)
        if (!audioFolder.exists()) {
            audioFolder.mkdirs()
        }
        // Both folders are created synchronously before this launch, so they exist when the copy
        // starts; the IO coroutine belongs to lifecycleScope and is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            FileUtils.copyAudioAssets(this@MainActivity)
        }
    }

    // Load FCM
    private fun initFCM() {
        // Requests the messaging token asynchronously, and a failed task returns early.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result
        }
    }

    private fun initDialogInternet() {
        // The dialog's action opens Wi-Fi settings, but returns first when canTouch(this) is
        // false; if the settings screen can't be started, the exception is only printed and the
        // dialog stays up.
        noInternetDialog = NoInternetDialog(this) {
            if (!canTouch(this)) return@NoInternetDialog
            try {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        connectionLiveData = ConnectionLiveData(this).apply {
            // Observation follows this activity's lifecycle. A lost connection shows the dialog.
            // When the connection comes back while the dialog is showing and the activity isn't
            // finishing, the dialog is dismissed and the activity is recreated, so the whole
            // screen is rebuilt.
            observe(this@MainActivity) { hasConnection ->
                if (hasConnection) {
                    if (!onCheckActivityIsFinished(this@MainActivity)) {
                        if (noInternetDialog.isShowing) {
                            noInternetDialog.dismiss()
                            recreate()
                        }
                    }
                } else {
                    noInternetDialog.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh connectivity check on every resume, which feeds the observer set up in
        // initDialogInternet.
        connectionLiveData.updateConnection()

        // Load quảng cáo
        if (NativeCollapseAM.getInstance().hasShowAds(this)) {
            // lnBanner is made visible while the ready NativeCollapseAM ad is placed in lnNative;
            // on either path the completion callback hides lnBanner again.
            visibleView(mBinding.lnBanner)
            NativeCollapseAM.getInstance().showAds(this, mBinding.lnNative) {
                goneView(mBinding.lnBanner)
            }
        } else {
            // With no ad ready, it loads one first and then shows it in lnNative.
            NativeCollapseAM.getInstance().loadAndShowNativeGA(this, mBinding.lnNative) {
                goneView(mBinding.lnBanner)
            }
        }

        isMusic = SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC", true)
        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)

        // onPause mirrors this with pauseMusic, so playback tracks the visible state of the
        // screen.
        AudioUtils.startMusic(musicBackground!!, isMusic)

        if (this.isRequest) {
            // The flag is cleared before the launch so that returning from the game does not start
            // it again. KEY_SEND_POS comes from generateRandomNumber(7), so it is 0 to 6, and
            // KEY_SEND_TOTAL is fixed at 1.
            this.isRequest = false
            val intent = Intent(this, GameFaceShakeActivity::class.java)
            intent.putExtra("KEY_SEND_TOTAL", 1)
            intent.putExtra("KEY_SEND_POS", generateRandomNumber(7))
            startActivity(intent)

        }
    }

    override fun onPause() {
        super.onPause()
        AudioUtils.pauseMusic(musicBackground!!, isMusic)
    }


    override fun onDestroy() {
        BannerMAX.getInstance().setNull()
        BannerInAppAM.getInstance().setNull()
        NativeCollapseAM.getInstance().setNull()
        // Safe calls skip a null player; neither player is recreated afterwards, so this must be
        // their last use.
        musicBackground?.release()
        mediaPlayerClickButton?.release()
        super.onDestroy()
    }

    /**
     * Returns a value from 0 up to maxValue minus one, so 7 gives 0 to 6; require throws
     * IllegalArgumentException for zero or negative input.
     */
    private fun generateRandomNumber(maxValue: Int): Int {
        require(maxValue > 0) { "Maximum value must be positive" }
        return Random.nextInt(0, maxValue)
    }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_main
    }

    override fun onClickViews() {
        super.onClickViews()
        // Each handler below logs an event and passes isVolume to the click sound before doing its
        // own work.
        mBinding.txtTitle.setOnClickListener {
            logEventsScreen("event_screen_main", "CLICK_TITLE")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            showToastByString(this, "Jamie Doe")
        }

        // Switches the tab colours and icons to the home state; home uses replaceFragment, while
        // startup and the videos tab use replaceFragment2, all targeting vpHome with a tag.
        mBinding.btnHome.setOnClickListener {
            logEventsScreen("event_screen_main", "CLICK_TAB_HOME")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            mBinding.txtTitle.text = "Filter Challenge"
            mBinding.txtHome.setTextColor(getColor(R.color.color_end))
            mBinding.txtMyVideo.setTextColor(getColor(R.color.color_text4))
            mBinding.imgMyVideo.setImageResource(R.drawable.ic_video_off)
            mBinding.imgHome.setImageResource(R.drawable.ic_home)

            // Mở UI
            replaceFragment(HomeFragment(), this, R.id.vpHome, "FRAGMENT_HOME")
        }

        mBinding.btnMyVideos.setOnClickListener {
            logEventsScreen("event_screen_main", "CLICK_TAB_MY_MUSIC")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            mBinding.txtTitle.text = getString(R.string.my_videos)
            mBinding.txtMyVideo.setTextColor(getColor(R.color.color_end))
            mBinding.txtHome.setTextColor(getColor(R.color.color_text4))
            mBinding.imgMyVideo.setImageResource(R.drawable.ic_video)
            mBinding.imgHome.setImageResource(R.drawable.ic_home_off)
            replaceFragment2(MyVideosFragment(), this, R.id.vpHome, "FRAGMENT_MY_VIDEO")
        }

        mBinding.btnCamera.setOnClickListener {
            logEventsScreen("event_screen_main", "CLICK_CAMERA")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            // Opens MoreGameActivity through startShowInter with an empty Bundle; the two false
            // flags are passed as they stand.
            OpenUtils.startShowInter(
                this, MoreGameActivity::class.java, Bundle(), false, false
            )
        }

        mBinding.btnSetting.setOnClickListener {
            logEventsScreen("event_screen_main", "CLICK_TAB_SETTING")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            // SettingDialog takes five callbacks in order: music switch, click-sound switch,
            // language, feedback and rate. A music value of true sets isMusic and starts playback,
            // and false pauses it; the sound switch writes isVolume directly.
            SettingDialog(this, { isSwitch ->
                logEventsScreen("event_screen_main", "CLICK_MUSIC")
                Log.e("TAG", "onClickViews: $isSwitch")
                if (isSwitch) {
                    isMusic = true
                    AudioUtils.startMusic(musicBackground!!, isMusic)

                } else {
                    AudioUtils.pauseMusic(musicBackground!!, isMusic)
                }
            }, { clickSound ->
                isVolume = clickSound
                logEventsScreen("event_screen_main", "CLICK_SFX")
            }, {
                logEventsScreen("event_screen_main", "CLICK_LANGUAGE")
                val intent = Intent(this@MainActivity, LanguageInAppActivity::class.java)
                startActivity(intent)
            }, {
                logEventsScreen("event_screen_main", "CLICK_FEEDBACK")
                // Feedback and rate dialogs open centred on top of the settings dialog.
                FeedbackDialog(this).apply {
                    setDialogCenter()
                    show()
                }
            }, {
                logEventsScreen("event_screen_main", "CLICK_RATE")
                RateAppDialog(this).apply {
                    setDialogCenter()
                    show()
                }
            }).apply {
                setDialogCenter()
                show()
            }
        }

        mBinding.tvContinue.setOnClickListener {
            // Continue only hides the exit panel and leaves the activity running.
            goneView(mBinding.layoutExitApp)
        }

        mBinding.tvExit.setOnClickListener {
            // exitProcess ends the whole process at once, so onDestroy and the player releases
            // don't run.
            exitProcess(0)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls back into onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanently denied permission opens the library's settings dialog; an ordinary
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(this).build().show()
        }
    }


    override fun onBackPressed() {
        // The default back handling is never called. When getIsExitApp is false, back only shows
        // the exit panel and Continue or Exit decides. Otherwise getIsAdmobMaxInter picks the MAX
        // or the AM interstitial, and after it finishes the thank-you layout shows for 3000 ms
        // before the process exits.
        if (!FirebaseQuery.getIsExitApp(this)) {
            visibleView(mBinding.layoutExitApp)
        } else {
            if (FirebaseQuery.getIsAdmobMaxInter(this)) {
                InterInAppMAX.getInstance().showInterstitial(this) {
                    visibleView(mBinding.layoutThank)
                    Handler().postDelayed({ exitProcess(0) }, 3000)
                }
            } else {
                IntersInAppAM.getInstance().showIntersInScreen(this) {
                    visibleView(mBinding.layoutThank)
                    Handler().postDelayed({ exitProcess(0) }, 3000)
                }
            }
        }
    }


}
