package com.evvemex.challenge.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/**
 * true while the default network has internet. Follows the default network while observed; an
 * observer also gets the current state on start and on every updateConnection().
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Called on a binder thread, hence postValue. A default network may lack internet (captive
    // portal, no uplink), so its capabilities decide, not its arrival.
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = updateConnection()
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) =
            postValue(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        override fun onLost(network: Network) = postValue(false)
    }

    fun updateConnection() {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        postValue(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }

    override fun onActive() {
        super.onActive()
        updateConnection()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
