package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

/** Where the close-credit activation result screen goes next: back one step, or home. */
sealed class ActivationNavigation {
    object GoBack : ActivationNavigation()

    object GoToHome : ActivationNavigation()
}
