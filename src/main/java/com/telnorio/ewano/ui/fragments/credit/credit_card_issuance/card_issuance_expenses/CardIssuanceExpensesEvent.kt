/*
 * Events from the expenses step's view model. ShowLoading carries the spinner flag, and the
 * message, error and confirm-card events are objects without data.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses

/** What CardIssuanceExpensesVM asks its screen to do. */
sealed class CardIssuanceExpensesEvent {
    data class ShowLoading(val isLoading: Boolean) : CardIssuanceExpensesEvent()

    object ShowMessage : CardIssuanceExpensesEvent()

    object ShowError : CardIssuanceExpensesEvent()

    object NavigateTiConfirmCard : CardIssuanceExpensesEvent()
}
