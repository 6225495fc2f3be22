package com.telnorio.ewano.ui.fragments.webview

import androidx.navigation.NavDirections

/**
 * Events of the web view screen's view model.
 */
sealed class WalletFragmentEvent {
    object BackNavigation : WalletFragmentEvent()
    data class Navigation(val destination: NavDirections) : WalletFragmentEvent()
    object SessionExpired : WalletFragmentEvent()
    object ShowDialog : WalletFragmentEvent()
}
