package com.telnorio.ewano.ui.fragments.splash

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.splash.BiometricCallback
import app.splash.SplashBindingFactory
import app.splash.SplashConfigStartedLambda
import app.splash.SplashHCollector
import app.splash.SplashLLauncher
import app.splash.SplashNLauncher
import app.splash.SplashPLauncher
import app.splash.SplashPasswordCallback
import app.splash.SplashResponseStartedLambda
import app.splash.SplashStateStartedLambda
import app.splash.SplashUpdateCollectLambda
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.NoInternetBsh
import kotlinx.coroutines.launch

/**
 * The first screen. It asks for the saved password when one is set, then follows the startup
 * events of [SplashFragmentViewModel] to the next screen: login when the session is gone, else home.
 */
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {
    val logTag: String = SplashFragment::class.java.simpleName
    val viewModel: SplashFragmentViewModel by viewModels()
    var noInternetSheet: NoInternetBsh? = null
    lateinit var passwordBottomSheet: SplashPasswordBottomSheet
    var hasChanges = false
    var hasCallbackResult = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SplashBindingFactory(view)
        val saved = viewModel.savePasswordUseCase
        when {
            !saved.passwordStatus -> observeEvents()
            saved.biometricStatus -> showBiometricPrompt()
            else -> showPasswordSheet()
        }
    }

    /** Starts the startup: every flow is collected, then the maintenance check runs. */
    fun observeEvents() {
        lifecycleScope.launch { SplashResponseStartedLambda(this@SplashFragment)() }
        lifecycleScope.launch { SplashStateStartedLambda(this@SplashFragment)() }
        lifecycleScope.launch { SplashConfigStartedLambda(this@SplashFragment)() }
        lifecycleScope.launch { SplashUpdateCollectLambda(this@SplashFragment)() }
        lifecycleScope.launch { SplashHCollector(this@SplashFragment).collect() }
        lifecycleScope.launch { SplashLLauncher(this@SplashFragment).launch() }
        lifecycleScope.launch { SplashNLauncher(this@SplashFragment).launch() }
        lifecycleScope.launch { SplashPLauncher(this@SplashFragment).launch() }
        viewModel.checkMaintenance(requireContext())
    }

    fun showPasswordSheet() {
        passwordBottomSheet = SplashPasswordBottomSheet(SplashPasswordCallback(this, 1))
        passwordBottomSheet.show(childFragmentManager, "SplashPasswordBottomSheet")
    }

    fun showBiometricPrompt() {
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), BiometricCallback(this, 0))
            .authenticate(info)
    }

    override fun showMessage(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    override fun showMessageWithIcon(icon: Int, text: String) {
        val toast = Toast.makeText(requireContext(), text, Toast.LENGTH_LONG)
        toast.view?.background = ContextCompat.getDrawable(requireContext(), icon)
        toast.show()
    }

    /** Until a first login records the intro as seen, the intro of the services opens (its login button goes on); after that the session is refreshed. */
    fun handleAppIntro() {
        if (!viewModel.showAppIntroUseCase.showAppIntro) navigate(ActionOnlyNavDirections(R.id.action_splash_to_intro))
        else viewModel.refreshToken(requireContext())
    }

    companion object {
        fun showMaintenanceDialog(fragment: SplashFragment) {
            fragment.showMessageWithIcon(R.drawable.ic_splash_error, fragment.getString(R.string.alert_header_notification_empty))
        }

        fun showNoInternetDialog(fragment: SplashFragment) {
            if (fragment.viewModel.isNoInternetSheetShowing.value) return
            fragment.viewModel.isNoInternetSheetShowing.value = true
            val sheet = NoInternetBsh(fragment.getString(R.string.alert_header_notification_empty), "", SplashPasswordCallback(fragment, 0))
            fragment.noInternetSheet = sheet
            // Retry: the error is cleared (its collector sees that first) and the startup runs again from its maintenance check.
            sheet.onRetry = { fragment.viewModel.errorEvents.value = false; fragment.requireView().post { fragment.viewModel.checkMaintenance(fragment.requireContext()) } }
            sheet.show(fragment.childFragmentManager, "NoInternetBsh")
        }

        fun handleAppIntro(fragment: SplashFragment) = fragment.handleAppIntro()

        /** A new hashed config means the stored configs are stale: load them before going on. */
        fun checkAppStatus(fragment: SplashFragment, hasChanges: Boolean) {
            fragment.hasChanges = hasChanges
            val context = fragment.requireContext().applicationContext
            if (hasChanges) fragment.viewModel.loadRemoteConfigs(context) else fragment.viewModel.checkForUpdate(context)
        }
    }
}
