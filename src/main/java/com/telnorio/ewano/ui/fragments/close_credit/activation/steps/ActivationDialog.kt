package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

/** Which text the close-credit activation result screen opens from its links: the contract or the privacy policy. */
sealed class ActivationDialog {
    object Contract : ActivationDialog()

    object PrivacyPolicy : ActivationDialog()
}
