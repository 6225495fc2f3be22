package events

/**
 * Base of the wallet-to-wallet screen's events (amount and phone number typed, amount accepted)
 * that WalletToWalletVM.handleEvent takes; each passes kind 0.
 */
abstract class NavControllerHelper(val kind: Int) : ContractNavigationFactory()
