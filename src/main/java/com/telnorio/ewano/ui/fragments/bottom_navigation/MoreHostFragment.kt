/*
 * Shows the More tab's menu in two sections and sends a tapped row to a screen, a sheet or a
 * callback. onViewCreated sets the adapter, fills it from menu, listens for COMMENT_CONFIRMED and,
 * when the arguments carry autoItemSelection, selects that row once. selectedItem turns the row's
 * type into a case number through MoreSwitchMap. The security settings case checks passwordUseCase
 * first and goes through a fingerprint prompt or onBiometricFallback's password sheet. The profile
 * view model also supplies the version flag and the configuration for openBannerService.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation

import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.ui.fragments.splash.SplashPasswordBottomSheet
import d4.FlowCallback
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import app.callbacks.ResultListenerLambda
import app.navigation3.MoreHostCallbackLambda
import app.navigation3.MoreHostProviderLambda
import app.navigation3.MoreHostToTransactionsAction
import app.navigation3.MoreSwitchMap
import app.navigation3.getBinding
import app.splash.BiometricCallback
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.core.COMMENT_CONFIRMED
import com.telnorio.ewano.core.data.source.entity.more.MoreItemEntity
import com.telnorio.ewano.core.data.source.entity.more.MoreType
import com.telnorio.ewano.core.data.source.entity.more.OtherItemEntity
import com.telnorio.ewano.ui.bottom_sheet.ThemeItemsStatesBSH
import com.telnorio.ewano.ui.bottom_sheet.support.SupportBSH

/**
 * Host screen of the More tab; its actions, collectors and callbacks (app.navigation3.MoreHost*)
 * act on the profile view model.
 */
@AndroidEntryPoint
class MoreHostFragment : Hilt_MoreHostFragment(R.layout.fragment_more_host) {

    /**
     * Set in the constructor, so the flag is already false before any lifecycle method of the base
     * fragment runs.
     */
    init {
        hideBottomNavigation = false
    }

    val logTag: String = MoreHostFragment::class.java.simpleName

    /**
     * Scoped to this fragment by viewModels(); it supplies passwordUseCase, isNewVersionAvailable
     * and configSharedUseCase to the actions below.
     */
    val profileViewModel: ProfileFragmentVM by viewModels()

    /** With no fingerprint to use, the app password (the splash screen's sheet) opens the security settings (moreNavigation) instead. */
    fun onBiometricFallback() {
        // Declared before it is assigned because the callback object refers to the sheet it is
        // passed to; the callbacks read it only after the assignment has run.
        lateinit var sheet: SplashPasswordBottomSheet
        sheet = SplashPasswordBottomSheet(object : FlowCallback {
            override fun onPasswordEntered(pass: String) {
                // The sheet closes first, so it is gone whether or not the password matches.
                sheet.dismiss()
                // An empty entry is refused before the comparison; only an exact match with the
                // saved password opens the settings.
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

    /** The menu (its rows' taps go to selectedItem); a page link's "autoItemSelection" (app.common.navigateToMore) selects its row once. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MoreHostProviderLambda builds the adapter and the cast to DelegateAdapter throws at once
        // if the factory returns another type.
        val adapter = MoreHostProviderLambda(this, MoreHostProviderLambda.FACTORY_LAMBDA)() as DelegateAdapter
        getBinding().recycler.adapter = adapter
        adapter.submitList(menu())
        // Registered again on every view creation, keyed by COMMENT_CONFIRMED.
        setFragmentResultListener(COMMENT_CONFIRMED) { key, bundle -> ResultListenerLambda(this, 9)(key, bundle) }
        // The argument is removed before use, so a recreated view does not select the row again,
        // and view.post runs the selection after onViewCreated returns. The value must be a
        // MoreType name: for example "FAQ" selects MoreType.FAQ, and any other text makes valueOf
        // throw.
        arguments?.getString("autoItemSelection")?.let { arguments?.remove("autoItemSelection"); view.post { selectedItem(MoreType.valueOf(it)) } }
    }

    /** The rows whose screens selectedItem opens, in two sections. */
    fun menu(): List<Any> {
        fun items(vararg rows: Pair<MoreType, Int>) = rows.map { MoreItemEntity(it.first, getString(it.second), R.drawable.ic_more_item) }
        // Two sections, account with four rows and app with seven, shown in this order.
        return listOf(
            OtherItemEntity("account", getString(R.string.more_section_account), items(MoreType.PROFILE_DETAIL to R.string.profile,
                MoreType.SETTING to R.string.text_security_info, MoreType.TRANSACTION to R.string.transactions_title, MoreType.CARD_MANAGEMENT to R.string.card_management)),
            OtherItemEntity("app", getString(R.string.more_section_app), items(MoreType.FAQ to R.string.faq, MoreType.SUPPORT to R.string.more_support,
                MoreType.SUBMIT_COMMENT to R.string.more_submit_comment, MoreType.ABOUT to R.string.more_about, MoreType.THEME to R.string.more_theme,
                MoreType.UPDATE to R.string.update, MoreType.APP_VERSION to R.string.more_app_version)),
        )
    }

    /** A More menu row (MoreSwitchMap's cases); the security settings ask the app's fingerprint or password first, as at the start. */
    fun selectedItem(type: MoreType) {
        // The switch map turns the enum's ordinal into a case number, so the branches follow those
        // numbers and not the order of MoreType.
        when (MoreSwitchMap.`$SwitchMap$com$telnorio$ewano$core$data$source$entity$more$MoreType`[type.ordinal]) {
            1 -> navigateTo(R.id.profileFragment, null)
            2 -> with(profileViewModel.passwordUseCase) {
                when {
                    // With no app password set, the settings open without any check.
                    !passwordStatus -> navigateTo(ActionOnlyNavDirections(R.id.moreNavigation))
                    // With fingerprint enabled, a prompt with a cancel button is shown and
                    // BiometricCallback handles its result; otherwise the password sheet is used.
                    biometricStatus -> BiometricPrompt(this@MoreHostFragment, ContextCompat.getMainExecutor(requireContext()), BiometricCallback(this@MoreHostFragment, 1))
                        .authenticate(BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.app_name)).setNegativeButtonText(getString(R.string.cancel)).build())
                    else -> onBiometricFallback()
                }
            }
            3 -> navigateTo(MoreHostToTransactionsAction())
            5 -> ThemeItemsStatesBSH().also { it.moreHostFragment = this }.show(childFragmentManager, "ThemeItemsStatesBSH")
            7 -> navigateTo(R.id.cardManagementFragment, null)
            8 -> navigateTo(ActionOnlyNavDirections(R.id.actionToFaq))
            10 -> SupportBSH().show(childFragmentManager, "SupportBSH")
            12 -> navigateTo(ActionOnlyNavDirections(R.id.settingFragment))
            14 -> MoreHostCallbackLambda(this, 1)(profileViewModel.isNewVersionAvailable)
            15 -> navigateTo(R.id.commentFragment, null)
        }
    }

    /** Opens a banner's service from the More tab, with the stored configuration. */
    fun openBannerService(code: String, useShortcutTitle: Boolean) =
        openService("more", code, profileViewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration, useShortcutTitle = useShortcutTitle)
}
