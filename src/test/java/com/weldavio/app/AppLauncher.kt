package com.weldavio.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubBackend

/**
 * The README's start command (not one of the tests): starts the backend stand-in of stubs/, then
 * Robolectric, the app's Android host here, starts the manifest's launcher activity against it,
 * lets it run for a few seconds, and saves what its window shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class AppLauncher {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        val until = System.currentTimeMillis() + RUN_MILLIS
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val window = activity.window.decorView
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${launcher.simpleName} is running; its screen is in target/screen.png")
    }

    companion object {
        private const val RUN_MILLIS = 4000L

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            println("Backend stand-in at ${StubBackend.shared.baseUrl}")
        }
    }
}
