package com.evvemex.challenge.views.activities.game

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.evvemex.challenge.R
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.utils.OpenUtils
import com.evvemex.challenge.utils.PermissionUtils
import com.evvemex.challenge.utils.REQUEST_CODE_CAMERA
import com.evvemex.challenge.utils.REQUEST_CODE_RECORD_AUDIO
import com.evvemex.challenge.utils.REQUEST_CODE_STORAGE_PERMISSION
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.game.rank.preview.PreviewRankActivity
import com.evvemex.challenge.views.bases.BaseActivity
import com.evvemex.challenge.views.bases.ext.replaceFragment2
import com.evvemex.challenge.views.dialogs.ConfirmBackDialog
import com.evvemex.challenge.views.fragments.song.SoundFragment
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the recorded games share: a song played under the clip (a random one from the audio folder
 * until the song list picks another), the click sound, the camera permission on open, the read
 * video then record audio permissions before recording, the confirmation on back, and handing the
 * finished clip to the preview screen. The layout must hold btnBack, btnSound, btnClose,
 * btnFlipCamera, btnStop and nameSong.
 */
abstract class BaseGameActivity<T : ViewDataBinding> : BaseActivity<T>(),
    EasyPermissions.PermissionCallbacks, SoundFragment.OnClickSongListener {

    var isRecord = false
    var pathSave = ""
    private var isVolume = true
    private var mediaPlayerClickButton: MediaPlayer? = null
    private var musicBackground: MediaPlayer? = null
    private var pathCurrent = ""
    private val mSoundFragment = SoundFragment()

    /** Container the song list opens in. */
    protected abstract val songFrameId: Int

    protected abstract fun openCamera()
    protected abstract fun flipCamera()
    protected abstract fun startRecording()
    protected abstract fun stopRecording()

    /** Runs once back is confirmed: drops a clip being recorded and leaves. */
    protected abstract fun leaveGame()

    override fun initViews() {
        super.initViews()
        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)
        mSoundFragment.setOnclickListener(this)
        FileUtils.listFileAudio(FileUtils.getPathFileDir(this) + "/FaceChallenge/Audio").randomOrNull()?.let {
            setOnClickSongListener(0, File(it).name, it)
        }
        if (PermissionUtils.hasCamera(this)) openCamera() else PermissionUtils.requestCamera(this, "")
    }

    override fun onClickViews() {
        super.onClickViews()
        view<View>(R.id.btnBack).setOnClickListener { onBackPressed() }
        view<View>(R.id.btnSound).setOnClickListener {
            mSoundFragment.replaceFragment2(this, songFrameId, "KEY_SONG_FRAGMENT")
        }
        view<View>(R.id.btnClose).setOnClickListener { setOnClickSongListener(0, "...", "") }
        view<View>(R.id.btnFlipCamera).setOnClickListener {
            click()
            flipCamera()
        }
        view<View>(R.id.btnStop).setOnClickListener {
            click()
            stopRecording()
        }
    }

    override fun onResume() {
        super.onResume()
        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
    }

    /** A view of this game's layout, by id. */
    protected fun <V : View> view(id: Int): V = ActivityCompat.requireViewById(this, id)

    protected fun click() {
        mediaPlayerClickButton?.let { AudioUtils.startMediaClickButton(it, isVolume) }
    }

    /** Starts recording once read video and record audio are granted, asking for one at a time. */
    protected fun requestStart() {
        when {
            !PermissionUtils.hasReadVideo(this) -> PermissionUtils.requestReadVideo(this, "")
            !PermissionUtils.hasRecordAudio(this) -> PermissionUtils.requestRecordAudio(this, "")
            else -> startRecording()
        }
    }

    /** Idle shows the start control, song and flip buttons; recording shows only stop. */
    protected fun showRecording(on: Boolean, startView: View) {
        for (v in listOf<View>(startView, view(R.id.btnSound), view(R.id.btnFlipCamera))) {
            v.isVisible = !on
        }
        view<View>(R.id.btnStop).isVisible = on
    }

    protected fun playSong() {
        if (pathCurrent.isEmpty()) return
        try {
            musicBackground = MediaPlayer().apply {
                setDataSource(pathCurrent)
                isLooping = true
                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun stopSong() {
        musicBackground?.release()
        musicBackground = null
    }

    /** A new clip in the folder My videos lists. */
    protected fun newRecordFile(): File {
        val dir = File(FileUtils.getPathFileDir(this) + "/FaceChallenge/Record/").apply { mkdirs() }
        return File(dir, "FaceChallenge_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".mp4")
    }

    /** Drawable named name, 0 when the app has none. */
    protected fun drawableId(name: String) = resources.getIdentifier(name, "drawable", packageName)

    /** Opens the preview of pathSave; it opens even when no ad is shown. */
    protected fun openPreview() {
        val bundle = Bundle()
        bundle.putInt("START_FROM_GAME", 5)
        bundle.putString("PATH_IMAGE_TIME_WARP", pathSave)
        OpenUtils.startShowInter(this, PreviewRankActivity::class.java, bundle, true, false)
    }

    override fun setOnClickSongListener(pos: Int, name: String, path: String) {
        view<TextView>(R.id.nameSong).text = name
        pathCurrent = path
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            REQUEST_CODE_CAMERA -> openCamera()
            REQUEST_CODE_STORAGE_PERMISSION, REQUEST_CODE_RECORD_AUDIO -> requestStart()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(this).build().show()
        }
    }

    override fun onBackPressed() {
        ConfirmBackDialog(this) {
            click()
            stopSong()
            leaveGame()
        }.show()
    }

    override fun onDestroy() {
        mediaPlayerClickButton?.release()
        stopSong()
        super.onDestroy()
    }
}
