package com.telnorio.ewano.ui.more

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.di.AppComponent
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.core.domain.setting.SavePasswordUseCase
import com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSH
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import com.telnorio.ewano.ui.view.PasswordInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** The More tab's menu, and the security settings that it opens: the app password set there, then asked before them. */
@RunWith(AppTestRunner::class)
class MoreSecurityTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private val passwords get() = (run.app.generatedComponent() as AppComponent).savePasswordUseCaseProvider.get() as SavePasswordUseCase

    private fun passwordSheet() = run.fragment<MoreHostFragment>()!!.childFragmentManager.findFragmentByTag("SplashPasswordBottomSheet") as DialogFragment?

    /** Taps the Security row, whose password sheet asks for the app password, and enters [password]. */
    private fun openSecurity(password: String) {
        run.tapMore(R.string.text_security_info)
        assertTrue(run.idleUntil { passwordSheet()?.isAdded == true })
        passwordSheet()!!.requireView().findViewById<EditText>(R.id.passwordInput)!!.setText(password)
        passwordSheet()!!.requireView().findViewById<android.view.View>(R.id.confirmButton)!!.performClick()
    }

    @Test
    fun theMoreTabListsItsMenuAndTheAppPasswordSetInSecurityIsAskedBeforeThem() {
        run.loggedIn()
        run.openMore()
        run.idleUntil { run.moreTitles().size >= 11 }
        assertEquals(listOf(R.string.profile, R.string.text_security_info, R.string.transactions_title, R.string.card_management, R.string.faq,
            R.string.more_support, R.string.more_submit_comment, R.string.more_about, R.string.more_theme, R.string.update, R.string.more_app_version)
            .map(run.app::getString), run.moreTitles())

        // No password yet: Security opens straight away; its top row is the password screen.
        run.tapMore(R.string.text_security_info)
        run.waitFor(R.id.securitySettingFragment)
        run.tap(run.shown(R.id.topLayout))
        run.waitFor(R.id.passwordSettingFragment)
        run.shown<PasswordInputLayout>(R.id.password_input_new).textInput.setText("2468")
        run.view<PasswordInputLayout>(R.id.password_input_confirm).textInput.setText("2468")
        run.idle(300)
        run.tap(run.view<LoadingButton>(R.id.confirmBtn).binding.primaryButton)
        run.waitFor(R.id.securitySettingFragment)
        assertEquals("2468", passwords.savedPassword)
        assertTrue(passwords.passwordStatus)

        // Now Security asks the password first: a wrong one is refused, the right one lets in.
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.moreHostFragment)
        openSecurity("1357")
        assertTrue(run.messageShown(R.string.password_incorrect))
        assertEquals(R.id.moreHostFragment, run.nav.currentDestination!!.id)
        openSecurity("2468")
        run.waitFor(R.id.securitySettingFragment)

        // With the fingerprint on, the served biometric prompt is asked instead of the password sheet.
        passwords.saveBiometricStatus(true)
        run.tap(run.shown<android.view.View>(R.id.header).findViewById<android.view.View>(R.id.backView)!!)
        run.waitFor(R.id.moreHostFragment)
        run.tapMore(R.string.text_security_info)
        assertTrue(run.idleUntil { run.fragment<MoreHostFragment>()!!.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null })
        assertEquals(null, passwordSheet())
    }

    @Test
    fun withAPasswordSetThePasswordScreenTurnsTheFingerprintOnAndChangesThePassword() {
        Shadow.extract<ShadowBiometricManager>(run.app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        run.loggedIn()
        passwords.savePassword("2468")
        run.openMore()
        openSecurity("2468")
        run.waitFor(R.id.securitySettingFragment)
        run.tap(run.shown(R.id.topLayout))
        run.waitFor(R.id.passwordSettingFragment)

        // A password is set: the screen offers the fingerprint and the change, not the first password's form.
        assertEquals(android.view.View.VISIBLE, run.shown<android.view.View>(R.id.password_with_biometric_layout).visibility)
        assertEquals(android.view.View.VISIBLE, run.view<android.view.View>(R.id.biometricLayout).visibility)
        assertEquals(android.view.View.GONE, run.view<android.view.View>(R.id.password_only_layout).visibility)
        run.tap(run.view(R.id.lb_switch_biometric))
        assertTrue(passwords.biometricStatus)

        // The change sheet keeps the new password once both inputs agree and saves it on confirm.
        changePassword("1357", "1350")
        assertEquals("2468", passwords.savedPassword)
        changePassword("1357", "1357")
        assertTrue(run.messageShown(R.string.changed_password))
        assertEquals("1357", passwords.savedPassword)
    }

    /** Opens the change sheet, types [password] and its [confirmation], and confirms. */
    private fun changePassword(password: String, confirmation: String) {
        run.tap(run.view(R.id.passwordHelpButton))
        assertTrue(run.idleUntil { run.fragment<PasswordSettingRenewBSH>()?.view != null })
        val sheet = run.fragment<PasswordSettingRenewBSH>()!!.binding
        sheet.passwordInput.textInput.setText(password)
        sheet.confirmPasswordInput.textInput.setText(confirmation)
        run.idle(300)
        run.tap(sheet.confirmBtn)
    }
}
