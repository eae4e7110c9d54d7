/*
 * Application class that publishes itself and its context through companion fields, initializes
 * SharePreferUtils and Hawk, then counts launches.
 */
package com.evvemex.challenge.app

import android.annotation.SuppressLint
import android.content.Context
import com.evvemex.challenge.utils.SharePreferUtils
import com.orhanobut.hawk.Hawk
import com.module.application.ModuleApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(ModuleApplication::class)
class GlobalApp : Hilt_GlobalApp() {

    companion object {
        lateinit var instance: GlobalApp
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        var count: Int = 0
    }

    /**
     * Set at construction, before onCreate assigns context.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        SharePreferUtils.init(this);
        Hawk.init(this).build()
        // Needs SharePreferUtils.init first; the first launch reads 0 and stores 1, and each later
        // process start adds one.
        count = SharePreferUtils.getInt(AppConstants.KEY_COUNT, 0) + 1
        SharePreferUtils.putInt(AppConstants.KEY_COUNT, count)
    }
}
