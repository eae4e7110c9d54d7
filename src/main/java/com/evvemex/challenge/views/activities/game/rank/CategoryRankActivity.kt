/*
 * Lists the rank game categories and opens GameRankActivity for the tapped one, passing its id
 * under KEY_THUMB_RANK_GAME. initViews creates both media players, and later callbacks use them
 * with !! on that basis. onDestroy releases the players. The music and click-sound switches are
 * read again on every resume, so a change made on another screen applies when the user returns.
 */
package com.evvemex.challenge.views.activities.game.rank

import android.content.Intent
import android.media.MediaPlayer
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityCategoryRankBinding
import com.evvemex.challenge.models.ThumbRankModel
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.bases.BaseActivity
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM

class CategoryRankActivity : BaseActivity<ActivityCategoryRankBinding>() {
	private var listRank = ArrayList<ThumbRankModel>()
	private var mRankCategoryAdapter: RankCategoryAdapter? = null
	private var musicBackground: MediaPlayer? = null
	private var mediaPlayerClickButton: MediaPlayer? = null
	private var isMusic = false
	private var isVolume = false

	override fun initViews() {
		super.initViews()
		musicBackground = MediaPlayer.create(this, R.raw.music)
		mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)

		initList()
		initAdapter()

		NativeCollapseAM.getInstance().loadNativeGA(this)
	}

	override fun onResume() {
		super.onResume()
		// Both switches default to true when no preference is stored.
		isMusic = SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC", true)
		isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
		AudioUtils.startMusic(musicBackground!!, isMusic)

	}

	override fun onPause() {
		super.onPause()
		// isMusic is the value read in the last onResume, so pause and start use the same switch.
		AudioUtils.pauseMusic(musicBackground!!, isMusic)
	}

	override fun getLayoutActivity(): Int {
		return R.layout.activity_category_rank
	}

	override fun onDestroy() {
		super.onDestroy()
		if (musicBackground != null) {
			musicBackground!!.release()
		}
		if (mediaPlayerClickButton != null) {
			mediaPlayerClickButton!!.release()
		}
	}

	private fun initList() {
		listRank.clear()
		listRank.addAll(DataUtils.listGameRank())
	}

	private fun initAdapter() {
		mRankCategoryAdapter = RankCategoryAdapter(this) {
			logEventsScreen("event_screen_game_battle", "CLICK_BATTLE_" + it.name)
			AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
			val intent = Intent(this, GameRankActivity::class.java)
			intent.putExtra("KEY_THUMB_RANK_GAME", it.id)
			startActivity(intent)
		}

		mBinding.rcvThumb.adapter = mRankCategoryAdapter
		// setShowAds(false) returns at once because the flag starts false. clearData runs now,
		// while submitData and setShowAds(true) are posted and run in that order after initViews
		// returns.
		mRankCategoryAdapter?.setShowAds(false)
		mRankCategoryAdapter?.clearData()
		mRankCategoryAdapter?.submitData(listRank)

		// The ad row is added only with three or more categories: with 3 items the adapter reports
		// 4 rows, and the ad sits at position 1.
		if (listRank.size > 2) {
			mRankCategoryAdapter?.setShowAds(true)
		}
	}

	override fun onClickViews() {
		super.onClickViews()
		mBinding.btnBack.setOnClickListener {
			AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
			finish()
		}

	}
}
