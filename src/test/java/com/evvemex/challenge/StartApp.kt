package com.evvemex.challenge

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README): not a test, so the normal test run leaves it out. It prints each
 * activity that comes to the front with the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val seconds = System.getProperty("start.seconds", "20").toDouble()
        AppHost { println("== ${it.javaClass.simpleName}: ${AppHost.texts(it)}") }.online(true).launch().run(seconds)
    }
}
