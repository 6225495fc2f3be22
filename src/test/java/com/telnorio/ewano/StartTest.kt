package com.telnorio.ewano

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import app.di.AppComponent
import com.telnorio.ewano.core.di.DataStoreHelperComponent
import com.telnorio.ewano.core.domain.setting.SavePasswordUseCase
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.splash.SplashPasswordBottomSheet
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the launcher activity of the manifest, through the real App, against the backend stand-in, up to the
 * home screen through login. `mvn -B test -Dtest=StartTest` is the README's start command: it also writes
 * target/start-screen.png (login) and target/home-screen.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun startsOnSplashThenLogsInWithTheServersOtpToHome() {
        val launch = run.app.packageManager.getLaunchIntentForPackage(run.app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val mobile = "09121234567"
        run.backend.addUser(mobile)
        run.launch()
        assertEquals(R.id.splashFragment, run.nav.currentDestination!!.id)

        // No session is stored, so the code chooses the login screen.
        run.waitFor(R.id.mobileNumberFragment)
        run.screenshot("target/start-screen.png")

        // A number entered and confirmed registers the device and asks the server for an OTP; the OTP screen follows.
        run.view<MobileInputLayout>(R.id.layout).textInput.setText(mobile)
        run.view<LoadingButton>(R.id.button).binding.primaryButton.performClick()
        run.waitFor(R.id.loginOtpFragment)
        val otp = run.backend.lastOtp(mobile)
        assertNotNull(otp)

        // The OTP that the server issued logs in; the home screen follows.
        run.view<EditText>(R.id.etOtpNumber).setText(otp)
        run.waitFor(R.id.homeHostFragment)
        assertTrue(run.backend.requests.any { it.path == "/user/v1.0/profile" && it.getHeader("Authorization") != null })
        run.screenshot("target/home-screen.png")
    }

    @Test
    fun aForcedUpdateStaysOnScreenWhenTheUserPressesBack() {
        run.config = { it.getAsJsonObject("configuration").getAsJsonObject("basic").getAsJsonObject("appUpdateVersion").getAsJsonObject("android").addProperty("minVersion", "9.0") }
        run.launch()
        assertTrue(run.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.onBackPressed()
        run.idle(500)
        assertTrue(dialog.isShowing)
        assertEquals(R.id.splashFragment, run.nav.currentDestination!!.id)
    }

    @Test
    fun aLoggedInUserWhoOpensTheAppAgainReachesHomeWithTheSessionKept() {
        run.loggedIn()
        val refreshes = { run.backend.requests.count { it.path!!.startsWith("/auth/v1.0/token/refresh/") } }
        run.reopen()
        run.waitFor(R.id.homeHostFragment)
        assertEquals(1, refreshes())

        // Again, with an app password set: the start asks for it, then refreshes the kept session once more and goes home.
        ((run.app.generatedComponent() as AppComponent).savePasswordUseCaseProvider.get() as SavePasswordUseCase).savePassword("2468")
        run.reopen()
        assertTrue(run.idleUntil { run.fragment<SplashPasswordBottomSheet>()?.view != null })
        run.fragment<SplashPasswordBottomSheet>()!!.requireView().run {
            findViewById<EditText>(R.id.passwordInput)!!.setText("2468")
            findViewById<android.view.View>(R.id.confirmButton)!!.performClick()
        }
        run.waitFor(R.id.homeHostFragment)
        assertEquals(2, refreshes())
    }

    @Test
    fun aReturningUserWhoseRefreshTokenWasUsedElsewhereGoesToLoginAfterOneRefusedRefresh() {
        run.loggedIn()
        val stored = (run.app.generatedComponent() as DataStoreHelperComponent).dataStore()
        java.net.URL(stored.getBaseUrl() + "auth/v1.0/token/refresh/" + stored.refreshToken).readText()
        run.reopen()
        run.waitFor(R.id.mobileNumberFragment)
        // The refused refresh is not itself refreshed for: the stored session is dropped and the start goes on to login.
        assertEquals(2, run.backend.requests.count { it.path!!.startsWith("/auth/v1.0/token/refresh/") })
        assertEquals(null, stored.getToken())
    }
}

/** Draws the activity's window into the PNG file [path] (the test takes native graphics, @GraphicsMode NATIVE). */
internal fun AppRun.screenshot(path: String) {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
