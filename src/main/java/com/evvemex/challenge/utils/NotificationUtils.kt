package com.evvemex.challenge.utils

/**
 * Posting again with this same ID replaces the earlier notification instead of adding another.
 */
const val ID_FOREGROUND = 27  // Notification ID

const val REQUEST_CODE_FOREGROUND = 1  // Request code

private const val CHANNEL_NAME = "TURN OFF NOTIFICATION"
