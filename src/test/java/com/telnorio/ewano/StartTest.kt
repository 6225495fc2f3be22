package com.telnorio.ewano

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.telnorio.ewano.core.di.DataStoreHelperComponent
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn

/**
 * The start: the launcher activity of the manifest, through the real App, against the backend stand-in.
 * `mvn -B test -Dtest=StartTest` is the README's start command: it also writes target/start-screen.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val backend = BackendStandIn()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun startsOnSplashThenGoesToTheScreenTheCodeChooses() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val dataStore = (app.generatedComponent() as DataStoreHelperComponent).dataStore()
        val url = backend.start()
        dataStore.saveBaseUrl(url)
        dataStore.saveConfigBaseUrl(url)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        assertEquals(R.id.splashFragment, nav.currentDestination!!.id)

        // No session is stored, so the code chooses the login screen.
        waitFor(nav, R.id.mobileNumberFragment)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // A number entered and confirmed registers the device and asks the server for an OTP; the OTP screen follows.
        val mobile = "09121234567"
        activity.findViewById<MobileInputLayout>(R.id.layout)!!.textInput.setText(mobile)
        activity.findViewById<LoadingButton>(R.id.button)!!.binding.primaryButton.performClick()
        waitFor(nav, R.id.loginOtpFragment)
        assertNotNull(backend.lastOtp(mobile))
    }

    private fun waitFor(nav: androidx.navigation.NavController, destination: Int) {
        val deadline = System.currentTimeMillis() + 20_000
        while (nav.currentDestination!!.id != destination && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(destinationName(destination), destinationName(nav.currentDestination!!.id))
    }

    private fun destinationName(id: Int) = ApplicationProvider.getApplicationContext<App>().resources.getResourceEntryName(id)
}
