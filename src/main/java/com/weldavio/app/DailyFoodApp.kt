/*
 * Starts log and crash reporting, then builds the AppContainer, which stays unset until onCreate
 * runs and throws if read earlier.
 */
package com.weldavio.app

import android.app.Application
import com.weldavio.app.monitoring.CrashReporter
import com.weldavio.app.monitoring.LogReporter

class DailyFoodApp : Application() {
    lateinit var container: AppContainer
        private set

    override fun onCreate() {
        super.onCreate()
        LogReporter.init(this)
        CrashReporter.init(this)
        container = AppContainer(this)
    }
}
