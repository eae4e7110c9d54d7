/*
 * A message holder in which messageCode selects the meaning and the typed fields and objectVal
 * hold any payload. The class is open, so it can be subclassed, and the companion constants are
 * the codes numbered 1 through 9.
 */
package com.evvemex.challenge.models

open class MessageEvent(
    var messageCode: Int = 0,
    var intVal: Int = 0,
    var longVal: Long = 0L,
    var floatVal: Float = 0f,
    var stringVal: String = "",
    var booleanVal: Boolean = false,
    var objectVal: Any? = null
) {
    companion object {
        const val CODE_SEND_IMAGE = 1;
        const val CODE_SEND_LEFT =2;
        const val CODE_SEND_RIGHT =3;
        const val CODE_SEND_LOOP_LEFT=4;
        const val CODE_SEND_LOOP_RIGHT=5;
        const val CODE_SEND_SAMPLER_LEFT=6;
        const val CODE_SEND_SAMPLER_RIGHT=7;
        const val CODE_SEND_VOLUME_LEFT=8;
        const val CODE_SEND_VOLUME_RIGHT=9;
    }


}
