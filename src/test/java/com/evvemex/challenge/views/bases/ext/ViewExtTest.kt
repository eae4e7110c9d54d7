/*
 * Checks the 500 ms touch guard through canTouch, called both as an Activity extension and as a
 * plain function, which share one last-touch time. Under Robolectric's clock, 499 ms after an
 * accepted touch is refused and 500 ms is accepted.
 */
package com.evvemex.challenge.views.bases.ext

import android.app.Activity
import android.os.SystemClock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewExtTest {
    @Test
    fun canTouchRejectsASecondTouchWithin500ms() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Moves the clock 500 past any earlier touch, so the first call below is accepted.
        SystemClock.sleep(500)

        assertTrue(activity.canTouch())
        // Same instant as the accepted touch, so refused.
        assertFalse(canTouch(activity))
        SystemClock.sleep(499)
        assertFalse(activity.canTouch())
        SystemClock.sleep(1)
        assertTrue(canTouch(activity))
    }
}
