package com.weldavio.app.monitoring

import android.content.Context

/**
 * Reports an uncaught exception through LogReporter, then hands it on to the handler that was
 * installed before, which usually ends the process.
 */
object CrashReporter {
    fun init(context: Context) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val appName = context.packageName
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            LogReporter.report("Uncaught exception in $appName on thread ${thread.name}", throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }
}
