package com.evvemex.challenge.utils

import android.content.Context
import android.content.res.Configuration
import com.evvemex.challenge.app.AppConstants
import java.util.Locale

object LanguageUtils {

    /**
     * Applies the saved language (KEY_LANGUAGE_CODE, plus KEY_LANGUAGE_COUNTRY when saved) to the
     * default locale and to the given context's resources, and returns a context built with it for
     * attachBaseContext. With no saved language the context is returned unchanged.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context): Context {
        val code = SharePreferUtils.getString(AppConstants.KEY_LANGUAGE_CODE, "")
        if (code.isNullOrEmpty()) return context
        val locale = Locale(code, SharePreferUtils.getString(AppConstants.KEY_LANGUAGE_COUNTRY, "") ?: "")
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context.createConfigurationContext(config)
    }
}
