package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style

/** What CardIssuanceStyleVM asks its screen to do. */
sealed class CardStyleChangeEvent {
    data class ShowLoading(val isDisplayed: Boolean) : CardStyleChangeEvent()

    object NavigateUp : CardStyleChangeEvent()
}
