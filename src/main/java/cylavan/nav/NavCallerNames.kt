package cylavan.nav

import app.creditTransfer.CreditTransferArgs
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM

/* Members of other screens under the names FragmentActionFunction reads. */
/** The user's phone number. */
val GeneralUseCase.phoneNumber get() = getPhoneNumber()
/** The balance the credit is transferred from. */
val CreditTransferArgs.source get() = balanceId

/*
 * Wallet to wallet (kind 13, the transfer sheet's confirm): the view model's inputs under the transfer's names. As
 * app.wallet.WalletToWalletLambda 3 reads them, amountInput holds the phone number, descriptionInput the national
 * code and sourceWalletInput the amount; currencyText holds the main wallet's balance id (WalletToWalletFlowCollector2 1).
 */
val WalletToWalletVM.destinationWallet get() = amountInput
val WalletToWalletVM.destinationName get() = descriptionInput
val WalletToWalletVM.amountText get() = sourceWalletInput
val WalletToWalletVM.transferDescription get() = currencyText

/** The transfer request in the order of its fields (msisdn, national code, amount, balance id), under the names kind 13 gives them. */
fun TransferSubmitRequest(plateNumber: String?, nationalCode: String?, amount: Int, description: String) =
    com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest(plateNumber.orEmpty(), nationalCode.orEmpty(), amount, description)
