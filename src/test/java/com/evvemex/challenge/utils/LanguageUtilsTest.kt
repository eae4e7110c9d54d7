/*
 * Tests LanguageUtils.setLocale against values saved through SharePreferUtils. A saved language
 * code and country become both the returned context's locale and the JVM default. With nothing
 * saved, the same context object comes back.
 */
package com.evvemex.challenge.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evvemex.challenge.app.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageUtilsTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // init comes before clearAll. clearAll runs before each test, so a locale saved by one
        // test cannot reach the other.
        SharePreferUtils.init(app)
        SharePreferUtils.clearAll()
    }

    @Test
    fun savedCodeAndCountryBecomeTheContextLocale() {
        SharePreferUtils.putString(AppConstants.KEY_LANGUAGE_CODE, "fr")
        SharePreferUtils.putString(AppConstants.KEY_LANGUAGE_COUNTRY, "CA")

        val localized = LanguageUtils.setLocale(app)

        assertEquals(Locale("fr", "CA"), localized.resources.configuration.locales[0])
        assertEquals(Locale("fr", "CA"), Locale.getDefault())
    }

    @Test
    fun noSavedLanguageKeepsTheContext() {
        assertSame(app, LanguageUtils.setLocale(app))
    }
}
