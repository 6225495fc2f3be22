package com.telnorio.ewano.ui.fragments.bottom_navigation

import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.ui.fragments.splash.SplashPasswordBottomSheet
import d4.FlowCallback
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import app.common.navigateToMore
import com.telnorio.ewano.core.data.source.entity.more.MoreType

/**
 * Host screen of the More tab; its actions, collectors and callbacks (app.navigation3.MoreHost*)
 * act on the profile view model.
 */
@AndroidEntryPoint
class MoreHostFragment : Hilt_MoreHostFragment(R.layout.fragment_more_host) {

    init {
        hideBottomNavigation = false
    }

    val logTag: String = MoreHostFragment::class.java.simpleName

    val profileViewModel: ProfileFragmentVM by viewModels()

    /** With no fingerprint to use, the app password (the splash screen's sheet) opens the more menu instead. */
    fun onBiometricFallback() {
        lateinit var sheet: SplashPasswordBottomSheet
        sheet = SplashPasswordBottomSheet(object : FlowCallback {
            override fun onPasswordEntered(pass: String) {
                sheet.dismiss()
                if (pass.isNotEmpty() && pass == profileViewModel.passwordUseCase.savedPassword) {
                    navigateTo(ActionOnlyNavDirections(R.id.moreNavigation))
                } else {
                    showMessageWithIcon(R.drawable.ic_splash_error, getString(R.string.password_incorrect))
                }
            }

            override fun onExitRequested() = sheet.dismiss()
        })
        sheet.show(childFragmentManager, "SplashPasswordBottomSheet")
    }

    /** A More menu row: its screen opens as the More deep links open it (by type). */
    fun selectedItem(type: MoreType) = findNavController().navigateToMore(type)

    /** Opens a banner's service from the More tab, with the stored configuration. */
    fun openBannerService(code: String, useShortcutTitle: Boolean) =
        openService("more", code, profileViewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration, useShortcutTitle = useShortcutTitle)
}
