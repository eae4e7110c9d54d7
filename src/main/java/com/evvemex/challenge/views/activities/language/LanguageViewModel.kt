/*
 * Supplies the language list to the language screens. Each call builds a new mutable list, so a
 * caller can reorder or mark entries without changing what later calls get. English, Portuguese
 * and Spanish carry regional sub-languages, and every other group has no sub-list.
 */
package com.evvemex.challenge.views.activities.language

import androidx.lifecycle.ViewModel
import com.evvemex.challenge.R
import com.evvemex.challenge.models.LanguageGroup
import com.evvemex.challenge.models.LanguageModel

/**
 * The languages offered on the language screens. A group with sub-languages keeps the language
 * code in isoLanguage and each sub-language's country code in its own isoLanguage.
 */
class LanguageViewModel : ViewModel() {

    /**
     * Because this is a function rather than a stored property, every group and sub-list is
     * rebuilt on each call. Each flag is a drawable resource id, and Português (Portugal) reuses
     * its group's own flag.
     */
    fun getListGroup(): MutableList<LanguageGroup> = mutableListOf(
        LanguageGroup(
            "English", "en", R.drawable.ic_language_english, arrayListOf(
                LanguageModel("English (US)", "US", R.drawable.ic_language_american),
                LanguageModel("English (UK)", "GB", R.drawable.ic_language_british)
            )
        ),
        LanguageGroup(
            "Português", "pt", R.drawable.ic_language_portugal, arrayListOf(
                LanguageModel("Português (Brasil)", "BR", R.drawable.ic_language_brazil),
                LanguageModel("Português (Portugal)", "PT", R.drawable.ic_language_portugal)
            )
        ),
        LanguageGroup(
            "Español", "es", R.drawable.ic_language_spanish, arrayListOf(
                LanguageModel("Español (España)", "ES", R.drawable.ic_language_spanish),
                LanguageModel("Español (México)", "MX", R.drawable.ic_language_mexico)
            )
        ),
        LanguageGroup("Français", "fr", R.drawable.ic_language_france),
        LanguageGroup("Deutsch", "de", R.drawable.ic_language_german),
        LanguageGroup("हिन्दी", "hi", R.drawable.ic_language_hindi),
        LanguageGroup("Bahasa Indonesia", "in", R.drawable.ic_language_indonesian),
        LanguageGroup("Italiano", "it", R.drawable.ic_language_italian),
        LanguageGroup("日本語", "ja", R.drawable.ic_language_japan),
        LanguageGroup("한국어", "ko", R.drawable.ic_language_korean),
        LanguageGroup("Русский", "ru", R.drawable.ic_language_russian),
        LanguageGroup("Türkçe", "tr", R.drawable.ic_language_turkish),
        LanguageGroup("Tiếng Việt", "vi", R.drawable.ic_language_vietnamese)
    )
}
