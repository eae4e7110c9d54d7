/*
 * Data holder for one image Int, which defaults to 0 when omitted.
 */
package com.evvemex.challenge.models

data class RankModel(
    var image: Int = 0
)
