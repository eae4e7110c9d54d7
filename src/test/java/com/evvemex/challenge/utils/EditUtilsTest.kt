/*
 * Checks that convertDuration formats whole seconds as zero-padded mm:ss, from 0 up to 3599, where
 * 65 gives 01:05.
 */
package com.evvemex.challenge.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class EditUtilsTest {
    @Test
    fun secondsAreShownAsMinutesAndSeconds() {
        assertEquals("00:00", EditUtils.convertDuration(0))
        assertEquals("00:09", EditUtils.convertDuration(9))
        assertEquals("01:05", EditUtils.convertDuration(65))
        assertEquals("59:59", EditUtils.convertDuration(3599))
    }
}
