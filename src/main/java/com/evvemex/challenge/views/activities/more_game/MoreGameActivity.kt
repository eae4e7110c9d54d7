/*
 * Shows a menu of four camera games and opens the chosen one through OpenUtils.startShowInter.
 * Each button logs an event and plays a click sound. If the camera is not yet granted, the button
 * stores which game was wanted in request and asks for the permission instead of opening it. When
 * the activity resumes after the prompt, onResume opens the remembered game, but only if the
 * camera is now granted. Both MediaPlayers are created in initViews and dereferenced with !! by
 * the click handlers, onResume and onPause, so they must exist before any of those run.
 */
package com.evvemex.challenge.views.activities.more_game

import android.media.MediaPlayer
import android.os.Bundle
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityMoreGameBinding
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.OpenUtils
import com.evvemex.challenge.utils.PermissionUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.game.battle.CategoryBattleActivity
import com.evvemex.challenge.views.activities.game.color.CategoryColorActivity
import com.evvemex.challenge.views.activities.game.rank.CategoryRankActivity
import com.evvemex.challenge.views.activities.game.time.TimeCaptureActivity
import com.evvemex.challenge.views.bases.BaseActivity
import com.evvemex.challenge.views.bases.ext.goneView
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM
import com.module.max_configs.network.max.natives.NativeCenterMAX
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog

class MoreGameActivity : BaseActivity<ActivityMoreGameBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Reread from KEY_SWITCH_MUSIC on every resume and passed to both startMusic and pauseMusic,
     * so starting and pausing follow the same setting.
     */
    private var isMusic = true
    /**
     * Starts false and is set only in onResume from KEY_SWITCH_CLICK, which defaults to true; it
     * is passed with every click sound.
     */
    private var isVolume: Boolean = false
    private var mediaPlayerClickButton: MediaPlayer? = null
    private var musicBackground: MediaPlayer? = null

    // Game to open once the camera permission request returns: 1 color, 2 time, 3 battle, 5 rank
    private var request = 0
    /**
     * Set only when a button found no camera permission; without it, every ordinary resume would
     * try to open the last requested game.
     */
    private var isRequest = false

    override fun getLayoutActivity(): Int =
        R.layout.activity_more_game

    override fun initViews() {
        super.initViews()
        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)
        musicBackground = MediaPlayer.create(this, R.raw.music)

        // The MAX native ad fills lnNativeExit only when one can be shown; otherwise the container
        // is set gone.
        if (NativeCenterMAX.getInstance().hasShowAds(this)) {
            NativeCenterMAX.getInstance()
                .showAds(this, getMBinding().lnNativeExit)
        } else {
            goneView(getMBinding().lnNativeExit)
        }
        NativeCollapseAM.getInstance().loadNativeGA(this)
    }

    override fun onClickViews() {
        super.onClickViews()

        getMBinding().btnBack.setOnClickListener {
            finish()
        }

        // All four game buttons run the same steps and differ only in the event label, the target
        // activity and the request code.
        getMBinding().btnRankFilter.setOnClickListener {
            logEventsScreen("event_screen_main", "CLICK_GAME_RANK")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            if (PermissionUtils.hasCamera(this)) {
                OpenUtils.startShowInter(
                    this@MoreGameActivity,
                    CategoryRankActivity::class.java,
                    Bundle(),
                    false,
                    false
                )
            } else {
                isRequest = true
                request = 5
                // The game is not opened here; onResume opens it after the permission prompt
                // closes and the activity resumes.
                PermissionUtils.requestCamera(this, getString(R.string.permission_camera))
            }
        }

        getMBinding().btnColorFilter.setOnClickListener {
            logEventsScreen("event_screen_main", "CLICK_GAME_COLOR")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            if (PermissionUtils.hasCamera(this)) {
                OpenUtils.startShowInter(
                    this@MoreGameActivity,
                    CategoryColorActivity::class.java,
                    Bundle(),
                    false,
                    false
                )
            } else {
                isRequest = true
                request = 1
                PermissionUtils.requestCamera(this, getString(R.string.permission_camera))
            }
        }

        getMBinding().btnTimeFilter.setOnClickListener {
            logEventsScreen("event_screen_main", "CLICK_GAME_TIME")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            if (PermissionUtils.hasCamera(this)) {
                OpenUtils.startShowInter(
                    this@MoreGameActivity,
                    TimeCaptureActivity::class.java,
                    Bundle(),
                    false,
                    false
                )
            } else {
                isRequest = true
                request = 2
                PermissionUtils.requestCamera(this, getString(R.string.permission_camera))
            }
        }

        getMBinding().btnBattleFilter.setOnClickListener {
            logEventsScreen("event_screen_main", "CLICK_GAME_BATTLE")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            if (PermissionUtils.hasCamera(this)) {
                OpenUtils.startShowInter(
                    this@MoreGameActivity,
                    CategoryBattleActivity::class.java,
                    Bundle(),
                    false,
                    false
                )
            } else {
                isRequest = true
                request = 3
                PermissionUtils.requestCamera(this, getString(R.string.permission_camera))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both switches default to true, so click sound and music count as on until a value has
        // been saved.
        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
        isMusic = SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC", true)
        // Runs on every resume, including the return from a game, so the music starts again after
        // each one.
        AudioUtils.startMusic(musicBackground!!, isMusic)

        if (isRequest) {
            // Cleared before launching so that coming back from the game does not open it a second
            // time. A refused camera opens nothing.
            isRequest = false
            // For example, after tapping Time without permission, isRequest is true and request is
            // 2. If the camera is granted, this check passes and branch 2 opens
            // TimeCaptureActivity. If it is refused, nothing opens and the request is dropped.
            if (!PermissionUtils.hasCamera(this)) return
            // Only the values 1, 2, 3 and 5 match a branch; any other value opens nothing.
            when (request) {
                2 -> {
                    OpenUtils.startShowInter(
                        this@MoreGameActivity,
                        TimeCaptureActivity::class.java,
                        Bundle(),
                        false,
                        false
                    )
                }

                5 -> {
                    OpenUtils.startShowInter(
                        this@MoreGameActivity,
                        CategoryRankActivity::class.java,
                        Bundle(),
                        false,
                        false
                    )
                }

                3 -> {
                    OpenUtils.startShowInter(
                        this@MoreGameActivity,
                        CategoryBattleActivity::class.java,
                        Bundle(),
                        false,
                        false
                    )
                }

                1 -> {
                    OpenUtils.startShowInter(
                        this@MoreGameActivity,
                        CategoryColorActivity::class.java,
                        Bundle(),
                        false,
                        false
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Uses the same isMusic that onResume read, so the pause matches the earlier start.
        AudioUtils.pauseMusic(musicBackground!!, isMusic)
    }

    override fun onDestroy() {
        mediaPlayerClickButton?.release()
        super.onDestroy()
    }

    /**
     * Left empty because the granted game is opened from onResume, not from this callback.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Only a permanent denial shows the settings dialog; an ordinary denial shows nothing,
            // and onResume then opens no game.
            SettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
