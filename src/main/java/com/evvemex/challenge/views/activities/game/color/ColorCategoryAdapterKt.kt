@file:JvmName("ColorCategoryAdapterKt")

package com.evvemex.challenge.views.activities.game.color

/**
 * View type ids returned by getItemViewType; the two must differ.
 */
const val TYPE_NORMAL = 1
const val TYPE_ADS = 2
