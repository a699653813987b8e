package com.weldavio.app

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubBackend

/**
 * Runs the app as its start command does: the real MainActivity under Robolectric, DailyFoodApp's
 * AppContainer, the nav graph, and the API calls going to the backend stand-in of stubs/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
abstract class AppTest {
    protected val backend: StubBackend get() = StubBackend.shared
    protected lateinit var activity: MainActivity

    protected val container: AppContainer get() = (activity.application as DailyFoodApp).container
    protected val destination: Int? get() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    protected fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it }

    /** Runs the main looper, as the app's own thread would, until the condition holds. */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }

    protected fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    protected fun text(id: Int, root: View = activity.window.decorView): String =
        root.findViewById<TextView>(id)!!.text.toString()

    protected fun click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A user registered at the stand-in, as the register screen leaves one. */
    protected fun newUser(password: String = "rahasia1"): StubBackend.User {
        val user = StubBackend.User(backend.users.size + 1, "Sari", "sari${System.nanoTime()}@mail.test", "0812", "Jl. Riau 1", password)
        backend.users += user
        return user
    }

    /** A registered user, logged in through the app's own AuthRepository. */
    protected fun loggedInUser(): StubBackend.User = newUser().also { user ->
        val app = RuntimeEnvironment.getApplication() as DailyFoodApp
        runBlocking { app.container.authRepository.login(user.email, user.password) }.getOrThrow()
    }

    /** Starts the app and taps the vendor card at that place of the home screen's list. */
    protected fun openVendor(position: Int) {
        if (!::activity.isInitialized) launch()
        val vendors = view<RecyclerView>(R.id.vendorRecycler)
        waitFor("the vendors") { vendors.childCount == backend.vendors.size }
        vendors.getChildAt(position).performClick()
        waitFor("the menus") { view<RecyclerView>(R.id.menuRecycler).childCount > 0 }
    }

    /** The card of the vendor screen's menu of that name. */
    protected fun menu(name: String): View {
        val menus = view<RecyclerView>(R.id.menuRecycler)
        return (0 until menus.childCount).map { menus.getChildAt(it) }.first { text(R.id.menuName, it) == name }
    }

    protected fun addToCart(name: String) {
        menu(name).findViewById<View>(R.id.addToCartButton)!!.performClick()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StubBackend.shared
        }
    }
}
