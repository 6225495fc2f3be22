package com.telnorio.ewano.ui.fragments.credit.activation

/** A message that MivaBexViewModel has its screen show. */
sealed class MivaBexActionsMessage {
    data class ShowToast(val text: String) : MivaBexActionsMessage()
}
