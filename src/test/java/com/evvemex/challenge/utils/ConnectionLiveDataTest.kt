/*
 * Tests ConnectionLiveData under Robolectric by changing the shadow ConnectivityManager's
 * capabilities for the active network and collecting each value the LiveData delivers. One test
 * turns network callbacks off, so only an explicit updateConnection can change the value. The
 * other leaves callbacks on and checks three things: the value follows capability changes and
 * onLost while observed, and removing the last observer unregisters the callback.
 */
package com.evvemex.challenge.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectionLiveDataTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val cm = app.getSystemService(ConnectivityManager::class.java)!!
    private val values = ArrayList<Boolean>()
    private val observer = Observer<Boolean> { values.add(it) }

    private fun setInternet(online: Boolean) {
        val caps = ShadowNetworkCapabilities.newInstance()
        // An online network here has the internet capability and no transport type, so the
        // expected true rests on that capability alone.
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Each assert follows an idle so that values posted to the main looper have reached the
     * observer.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun updateConnectionReportsInternetOfTheActiveNetwork() {
        // Turned off so that setInternet(false) below does not reach the LiveData by itself; the
        // second value can only come from updateConnection.
        shadowOf(cm).setNetworkCallbacksEnabled(false)
        setInternet(true)
        val live = ConnectionLiveData(app)
        live.observeForever(observer)
        idle()
        assertEquals(listOf(true), values)

        setInternet(false)
        live.updateConnection()
        idle()
        assertEquals(listOf(true, false), values)
        live.removeObserver(observer)
    }

    @Test
    fun followsTheDefaultNetworkOnlyWhileObserved() {
        setInternet(true)
        val live = ConnectionLiveData(app)
        live.observeForever(observer)
        idle()

        setInternet(false)
        idle()
        assertEquals(false, live.value)
        setInternet(true)
        idle()
        assertEquals(true, live.value)
        // onLost is sent by hand to the registered callback; single() also fails the test if
        // observing registered anything other than exactly one.
        shadowOf(cm).networkCallbacks.single().onLost(cm.activeNetwork!!)
        idle()
        assertEquals(false, live.value)

        live.removeObserver(observer)
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
    }
}
