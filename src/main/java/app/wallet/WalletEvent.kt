package app.wallet

/** What the wallet increase screen asks of its view model (WalletIncreaseFragmentVM.onEvent). */
sealed class WalletEvent {
    /** Pays the entered amount into the wallet; the balance for this payment is fetched first. */
    data class CharePayLoan(val amount: String) : WalletEvent()
}
