/*
 * Callback contract for an item moved between two positions or swiped in a direction.
 */
package com.evvemex.challenge.helpers

interface ItemTouchListener {
    fun onMove(oldPosition: Int, newPosition: Int)
    fun swipe(position: Int, direction: Int)
}
