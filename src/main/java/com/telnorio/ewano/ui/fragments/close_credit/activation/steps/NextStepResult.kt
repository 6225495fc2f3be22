package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

/** The step the close-credit activation result screen has asked for; the button shows loading while it runs. */
sealed class NextStepResult {
    object ConfirmActivation : NextStepResult()
}
