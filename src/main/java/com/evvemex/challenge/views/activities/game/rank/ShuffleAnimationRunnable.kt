package com.evvemex.challenge.views.activities.game.rank

/**
 * Moves the overlay forward by one image per run. It does not reschedule itself.
 */
internal class ShuffleAnimationRunnable(private val activity: GameRankActivity) : Runnable {
    override fun run() {
        // Guards the modulo below, which would throw on a size of zero.
        if (activity.listImageShuffle.isNotEmpty()) {
            // Wraps around. With 3 images the index goes 0→1→2→0.
            activity.currentImageIndex =
                (activity.currentImageIndex + 1) % activity.listImageShuffle.size
            // Cập nhật ImageView với tài nguyên hình ảnh tiếp theo
            activity.mBinding.overlayImage.setImageResource(activity.listImageShuffle[activity.currentImageIndex])
        }
    }
}
