package com.weldavio.app.monitoring

import android.content.Context
import android.util.Log

/**
 * The app's error log. There is no log server: reports go to the device log (android.util.Log)
 * under the application's package name.
 */
object LogReporter {
    private var tag: String = "DailyFood"

    fun init(context: Context) {
        tag = context.packageName
    }

    fun report(message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
