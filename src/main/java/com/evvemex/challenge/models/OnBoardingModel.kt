package com.evvemex.challenge.models

/**
 * One onboarding page. image 0 marks a page that holds a full-screen native ad instead of art,
 * so OnBoardingModel() compares equal to every ad page.
 */
data class OnBoardingModel(
    var image: Int = 0,
    var title: String = "",
    var content: String = ""
)
