package com.telnorio.ewano.ui.setting

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.core.domain.setting.SavePasswordUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/**
 * The app password and the fingerprint option (what the password settings screen saves through SavePasswordUseCase)
 * as the app's start enforces them: nothing is loaded before the user is let in.
 */
@RunWith(AppTestRunner::class)
class SecuritySettingTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private val passwords get() = (run.app.generatedComponent() as AppComponent).savePasswordUseCaseProvider.get() as SavePasswordUseCase

    private fun screen(): Fragment = (run.activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
        .childFragmentManager.fragments.first()

    private fun passwordSheet() = screen().childFragmentManager.findFragmentByTag("SplashPasswordBottomSheet") as DialogFragment?

    private fun enter(password: String) {
        val sheet = passwordSheet()!!.requireView()
        sheet.findViewById<EditText>(R.id.passwordInput)!!.setText(password)
        sheet.findViewById<android.view.View>(R.id.confirmButton)!!.performClick()
    }

    @Test
    fun theAppPasswordIsAskedAtStartAndOnlyTheRightOneLetsTheUserIn() {
        passwords.savePassword("2468")
        run.launch()
        assertTrue(run.idleUntil { passwordSheet()?.isAdded == true })
        assertEquals(R.id.splashFragment, run.nav.currentDestination!!.id)

        // A wrong password: its message, the sheet again, and nothing asked of the server yet.
        enter("1357")
        run.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(run.app.getString(R.string.password_incorrect), ShadowToast.getTextOfLatestToast())
        assertTrue(run.idleUntil { passwordSheet()?.isAdded == true })
        assertTrue(run.backend.requests.isEmpty())

        // The right one: the start goes on (config from the server) to the login screen.
        enter("2468")
        run.waitFor(R.id.mobileNumberFragment)
        assertTrue(run.backend.requests.any { it.path == "/ewano-sha.json" })
    }

    @Test
    fun withTheFingerprintOnTheServedBiometricPromptIsShownInsteadOfTheSheet() {
        passwords.savePassword("2468")
        passwords.saveBiometricStatus(true)
        run.launch()
        assertTrue(run.idleUntil { screen().childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null })
        assertEquals(null, passwordSheet())
        assertNotNull(passwords.savedPassword)
        assertTrue(run.backend.requests.isEmpty())
    }
}
