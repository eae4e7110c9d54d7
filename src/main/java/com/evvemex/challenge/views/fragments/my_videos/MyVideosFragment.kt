/*
 * Lists recorded videos from the app's FaceChallenge/Record folder and launches the face-shake
 * game. onResume drives the flow: with read-video permission it hides the permission layout and
 * rescans the folder on an IO coroutine. Back on the main thread, it either builds a fresh
 * MyMusicAdapter or shows the empty layout. The create button starts GameFaceShakeActivity when
 * the camera is granted; otherwise it requests the permission and sets isPermissionCamera so the
 * next onResume launches the game once. Permission results are routed through EasyPermissions, and
 * this fragment only reacts to permanent denial.
 */
package com.evvemex.challenge.views.fragments.my_videos

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.FragmentMyVideosBinding
import com.evvemex.challenge.models.VideoInfo
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.utils.PermissionUtils
import com.evvemex.challenge.views.activities.game.face.GameFaceShakeActivity
import com.evvemex.challenge.views.activities.preview.PreviewActivity
import com.evvemex.challenge.views.bases.BaseFragment
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.max.natives.NativeCenterMAX
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyVideosFragment: BaseFragment<FragmentMyVideosBinding>() , EasyPermissions.PermissionCallbacks {

    private var isPermission = false
    /**
     * Set only by the create button's request path; onResume reads it and clears it.
     */
    private var isPermissionCamera = false

    override fun initViews() {
        super.initViews()
        activity?.let {
            NativeCenterMAX.getInstance().loadNativeCenterMAX(it)
        }
    }

    override fun getLayoutFragment(): Int =
        R.layout.fragment_my_videos

    private var mMyMusicAdapter: MyMusicAdapter?=null

    private fun initData(act: Activity) {

        val path = FileUtils.getPathFileDir(act)+"/FaceChallenge/Record/"

        // Scan the record folder off the main thread, then update the UI on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // Clearing first keeps repeated onResume scans from appending duplicates.
            listVideo.clear()
            listVideo.addAll(FileUtils.getVideoInfo(path))
            withContext(Dispatchers.Main){
                // A non-empty result always gets a brand-new adapter, replacing any earlier one.
                if (listVideo.isNotEmpty()){
                    mBinding.layoutEmpty.goneView()
                    initAdapter(act)
                }else{
                    mBinding.layoutEmpty.visibleView()
                    // When no adapter exists yet, this call does nothing; otherwise it empties the
                    // rows shown earlier.
                    mMyMusicAdapter?.submitData(listVideo)
                }
            }
        }
    }

    var listVideo = arrayListOf<VideoInfo>()

    internal fun initAdapter(act: Activity) {

        // Tapping a video opens PreviewActivity with the file path under the
        // "PATH_IMAGE_TIME_WARP" extra.
        mMyMusicAdapter = MyMusicAdapter(
            onClickItem = {
                val intent = Intent(act, PreviewActivity::class.java)
                intent.putExtra("PATH_IMAGE_TIME_WARP", it.file.path)
                startActivity(intent)
            }
        )
        mBinding.rcvVideoSave.adapter = mMyMusicAdapter
        mMyMusicAdapter?.submitData(listVideo)

    }

    override fun onClickViews() {
        super.onClickViews()
        activity?.let { act ->
            mBinding.btnCreate.setOnClickListener {

                if (PermissionUtils.hasCamera(act)){

                    val intent = Intent(act, GameFaceShakeActivity::class.java)
                    intent.putExtra("KEY_SEND_TOTAL",1)
                    // generateRandomNumber(7) yields a position from 0 to 6.
                    intent.putExtra("KEY_SEND_POS",generateRandomNumber(7))
                    startActivity(intent)
                }else{
                    isPermissionCamera = true
                    val rationaleCamera: String = getString(R.string.permission_camera)
                    PermissionUtils.requestCamera(act, rationaleCamera)
                }
            }

            mBinding.btnPermission.setOnClickListener {
               if (!PermissionUtils.hasReadVideo(act)){
                   isPermission = true
                   val rationaleStorage: String = getString(R.string.permission_storage)
                   PermissionUtils.requestReadVideo(act, rationaleStorage)
               }
            }
        }
    }

    /**
     * Random.nextInt excludes the upper bound, so maxValue 7 gives 0..6; zero or a negative value
     * throws.
     */
    private fun generateRandomNumber(maxValue: Int): Int {
        if (maxValue <= 0) {
            throw IllegalArgumentException("Maximum value must be positive")
        }

        return Random.nextInt(0,maxValue)
    }

    override fun onResume() {
        super.onResume()
         activity?.let {
            // The check runs on every resume, so granting access in system settings and returning
            // reloads the list.
            if (PermissionUtils.hasReadVideo(it)){
                mBinding.layoutPermission.goneView()
                mBinding.layoutEmpty.goneView()
                initData(it)
            }else{
                mBinding.layoutPermission.visibleView()
            }

            // Start the game if the camera permission was just granted from the create button
            if (isPermissionCamera){
                // The flag is cleared before the camera check, so a denied request does not retry
                // on later resumes.
                isPermissionCamera = false
                if (PermissionUtils.hasCamera(it)){
                    val intent = Intent(it, GameFaceShakeActivity::class.java)
                    intent.putExtra("KEY_SEND_TOTAL",1)
                    intent.putExtra("KEY_SEND_POS",generateRandomNumber(7))
                    startActivity(intent)
                }
            }


        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions maps the result to onPermissionsGranted or onPermissionsDenied on this
        // fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        activity?.let {
            // A permanent denial opens the settings dialog; an ordinary denial does nothing here.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                SettingsDialog.Builder(it).build().show();
            }
        }

    }
    /**
     * Grants need no handling here because onResume rechecks both permissions.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {


    }
}
