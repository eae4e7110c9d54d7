package com.evvemex.challenge.views.activities.game.rank

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityGaneRankBinding
import com.evvemex.challenge.models.RankModel
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.views.activities.game.BaseGameActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import java.io.File

/**
 * Rank filter. The carousel at the bottom (vpDestroy) holds the themes of DataUtils.listGameRank();
 * the theme comes from KEY_THUMB_RANK_GAME (its id) or else KEY_SEND_POS (an index), and tapping the
 * carousel starts recording. Each turn the top picture shuffles through the theme's items
 * (<name>_1..14) and stops on one not ranked yet; a tap on a free slot 1..10 puts it there. Stop
 * hands the clip to the preview screen.
 */
class GameRankActivity : BaseGameActivity<ActivityGaneRankBinding>() {

    var listImageShuffle: List<Int> = emptyList()
    var currentImageIndex = 0
    private val listTheme = DataUtils.listGameRank()
    private var themeIndex = 0

    /** Slot index to the index of the item ranked there. */
    private val placed = mutableMapOf<Int, Int>()
    private var isShuffling = false

    /** Set by stop only, so the clip ended by back or destroy does not open the preview. */
    private var isSaving = false
    private val handler = Handler(Looper.getMainLooper())
    private val mGameRankListAdapter by lazy { GameRankListAdapter(this) { _, _ -> onClickTheme() } }
    private val slots by lazy {
        listOf(
            mBinding.img1, mBinding.img2, mBinding.img3, mBinding.img4, mBinding.img5,
            mBinding.img6, mBinding.img7, mBinding.img8, mBinding.img9, mBinding.img10
        )
    }

    override fun getLayoutActivity(): Int = R.layout.activity_gane_rank

    override val songFrameId = R.id.frameRank

    override fun initViews() {
        super.initViews()
        mBinding.cameraView.facing = Facing.FRONT
        mBinding.cameraView.addCameraListener(object : CameraListener() {
            override fun onVideoTaken(result: VideoResult) {
                if (!isSaving) return
                isSaving = false
                logEventsScreen("event_screen_game_rank", "RANK_SAVE_RECORD_TO_RESULT")
                openPreview()
            }
        })
        val id = intent.getIntExtra("KEY_THUMB_RANK_GAME", -1)
        themeIndex = listTheme.indexOfFirst { it.id == id }
            .takeIf { it >= 0 } ?: (intent.getIntExtra("KEY_SEND_POS", 0) % listTheme.size)
        mGameRankListAdapter.submitData(ArrayList(listTheme.map { RankModel(it.theme) }))
        mBinding.vpDestroy.adapter = mGameRankListAdapter
        mBinding.vpDestroy.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectTheme(position)
        })
        mBinding.vpDestroy.setCurrentItem(themeIndex, false)
        selectTheme(themeIndex)
    }

    override fun onClickViews() {
        super.onClickViews()
        slots.forEachIndexed { i, slot -> slot.setOnClickListener { place(i) } }
    }

    override fun openCamera() {
        mBinding.cameraView.setLifecycleOwner(this)
    }

    override fun flipCamera() {
        mBinding.cameraView.toggleFacing()
    }

    private fun onClickTheme() {
        if (isRecord) return
        click()
        requestStart()
    }

    private fun selectTheme(index: Int) {
        themeIndex = index
        mGameRankListAdapter.setCurrentItem(index)
        listImageShuffle = (1..14).map { drawableId("${listTheme[index].name}_$it") }
        currentImageIndex = 0
        mBinding.overlayImage.setImageResource(listImageShuffle[0])
        placed.clear()
        slots.forEach { it.setImageDrawable(null) }
    }

    override fun startRecording() {
        logEventsScreen("event_screen_game_rank", "CLICK_RECORD_START_RANK")
        pathSave = newRecordFile().path
        mBinding.cameraView.takeVideoSnapshot(File(pathSave))
        isRecord = true
        showRecording(true, mBinding.vpDestroy)
        playSong()
        selectTheme(themeIndex)
        shuffle()
    }

    /** Shuffles the top picture for 1.5 s, then stops on an item not ranked yet. */
    private fun shuffle() {
        val left = listImageShuffle.indices - placed.values.toSet()
        if (left.isEmpty() || placed.size == slots.size) return
        isShuffling = true
        for (i in 0 until 15) handler.postDelayed(ShuffleAnimationRunnable(this), i * 100L)
        handler.postDelayed({
            currentImageIndex = left.random()
            mBinding.overlayImage.setImageResource(listImageShuffle[currentImageIndex])
            isShuffling = false
        }, 1500)
    }

    private fun place(slot: Int) {
        if (!isRecord || isShuffling || slot in placed) return
        click()
        slots[slot].setImageResource(listImageShuffle[currentImageIndex])
        placed[slot] = currentImageIndex
        shuffle()
    }

    override fun stopRecording() {
        isSaving = true
        isRecord = false
        mBinding.cameraView.stopVideo()
        stopSong()
        handler.removeCallbacksAndMessages(null)
        isShuffling = false
        showRecording(false, mBinding.vpDestroy)
    }

    override fun leaveGame() {
        handler.removeCallbacksAndMessages(null)
        BackToInterAction(this).invoke()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        if (isRecord) {
            mBinding.cameraView.stopVideo()
            FileUtils.deleteFileCache(this, pathSave)
        }
        super.onDestroy()
    }
}
