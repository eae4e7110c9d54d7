@file:JvmName("RankCategoryAdapterKt")

package com.evvemex.challenge.views.activities.game.rank

/**
 * Row kinds returned by getItemViewType. These two values must stay distinct.
 */
const val TYPE_NORMAL = 1

const val TYPE_ADS = 2
