package com.telnorio.ewano

import android.os.Looper
import app.helpers.DEBOUNCE_DELAY
import app.helpers.lastClickTime
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.telnorio.ewano.core.di.DataStoreHelperComponent
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The real app (App, then the launcher activity) against the backend stand-in, driven as a user drives it. */
class AppRun(val backend: BackendStandIn = BackendStandIn()) {
    val app: App = ApplicationProvider.getApplicationContext()
    lateinit var activity: MainActivity
    lateinit var nav: NavController
    lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Changes that a run makes to the served config (ewano-config, with this server's URL) before the app loads it. */
    var config: ((com.google.gson.JsonObject) -> Unit)? = null

    /** Runs once the server is up and before the app starts, with its base URL (for example to serve another config). */
    var beforeLaunch: (String) -> Unit = {}

    /** Starts the server, points the app at it and launches the launcher activity; [introSeen] false is a first run (the intro opens). */
    fun launch(introSeen: Boolean = true): AppRun {
        val url = backend.start()
        // The app's click debounce keeps its last click in a static field (real time): a new run starts without one.
        lastClickTime = 0
        beforeLaunch(url)
        config?.let { change ->
            val json = com.google.gson.JsonParser.parseString(BackendStandIn::class.java.getResource("ewano-config.json")!!.readText()).asJsonObject
            json.getAsJsonObject("configuration").getAsJsonObject("basic").addProperty("baseUrl", url)
            backend.putDocument("ewano-config", json.also(change).toString())
        }
        val dataStore = (app.generatedComponent() as DataStoreHelperComponent).dataStore()
        dataStore.saveBaseUrl(url)
        // The config files' host has no services/ segment (the app's own is another host's static path).
        dataStore.saveConfigBaseUrl(url.removeSuffix("services/"))
        dataStore.setShowAppIntro(introSeen)
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Finishes the running activity and starts the launcher activity anew in the same process from [intent] (the launcher's, or a push's tap). */
    fun reopen(intent: android.content.Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): AppRun {
        activity.finish()
        controller.pause().stop().destroy()
        return start(intent)
    }

    /** Recreates the running activity as a configuration change (a turn of the device) does: its fragments come back from their saved state. */
    fun recreate(): AppRun {
        controller.recreate()
        activity = controller.get()
        nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        return this
    }

    private fun start(intent: android.content.Intent): AppRun {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = controller.get()
        nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        return this
    }

    /** Launches and logs in a user who signed up before, with [mobile] and the OTP that the server issued, up to home. */
    fun loggedIn(mobile: String = "09121234567"): AppRun {
        backend.addUser(mobile)
        launch()
        waitFor(R.id.mobileNumberFragment)
        view<MobileInputLayout>(R.id.layout).textInput.setText(mobile)
        view<LoadingButton>(R.id.button).binding.primaryButton.performClick()
        waitFor(R.id.loginOtpFragment)
        view<EditText>(R.id.etOtpNumber).setText(backend.lastOtp(mobile))
        waitFor(R.id.homeHostFragment)
        return this
    }

    fun <T : android.view.View> view(id: Int): T = activity.findViewById(id)!!

    /** Clicks [view] as a user does, once the app's debounce of clicks in quick succession (on the app's clock) has passed. */
    fun tap(view: android.view.View) {
        idle(DEBOUNCE_DELAY + 100)
        view.performClick()
    }

    /** Runs the app for [ms] milliseconds. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        idleUntil { System.currentTimeMillis() > end }
    }

    /**
     * Runs the main looper (and lets the app's background work go on) until [done], or until 20 s have passed both on
     * the app's clock and in real time (the stand-in and the app's background threads run in real time, slower on a
     * busy machine).
     */
    fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        val realDeadline = java.time.Instant.now().plusSeconds(20)
        while (!done() && (System.currentTimeMillis() < deadline || java.time.Instant.now() < realDeadline)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    fun waitFor(destination: Int) {
        idleUntil { nav.currentDestination?.id == destination }
        assertEquals("requests served: " + backend.requests.toList().map { "${it.method} ${it.path}" },
            name(destination), nav.currentDestination?.id?.let(::name))
    }

    /** The first fragment of type [T] anywhere under the activity: a screen, or a sheet or dialog that one opened. */
    inline fun <reified T : androidx.fragment.app.Fragment> fragment(): T? = fragments().firstNotNullOfOrNull { it as? T }

    fun fragments(fm: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    fun name(id: Int): String = app.resources.getResourceEntryName(id)

    /** Destroys the running activity (its screens' lifecycles end within this run) and stops the server. */
    fun stop() {
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
        backend.stop()
    }
}
