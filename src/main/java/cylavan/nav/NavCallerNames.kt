package cylavan.nav

import app.creditTransfer.CreditTransferArgs
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.databinding.FragmentReferralNumberBinding
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM

/* Members of other screens under the names FragmentActionFunction and UiActionLambda read. */
/** The user's phone number. */
val GeneralUseCase.phoneNumber get() = getPhoneNumber()
/** The balance the credit is transferred from. */
val CreditTransferArgs.source get() = balanceId

/*
 * Wallet to wallet (kind 13, the transfer sheet's confirm): the view model's inputs under the transfer's names. As
 * app.wallet.WalletToWalletLambda 3 reads them, amountInput holds the phone number, descriptionInput the national
 * code and sourceWalletInput the amount; currencyText holds the main wallet's balance id (WalletToWalletViewModelCollector 1).
 */
val WalletToWalletVM.destinationWallet get() = amountInput
val WalletToWalletVM.destinationName get() = descriptionInput
val WalletToWalletVM.amountText get() = sourceWalletInput
val WalletToWalletVM.transferDescription get() = currencyText

/** The transfer request in the order of its fields (msisdn, national code, amount, balance id), under the names kind 13 gives them. */
fun TransferSubmitRequest(plateNumber: String?, nationalCode: String?, amount: Int, description: String) =
    com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest(plateNumber.orEmpty(), nationalCode.orEmpty(), amount, description)

/** Referral screen (UiActionLambda 14): its confirm button is btnCheck, the button the referral request runs from (ReferralStateCollector). */
val FragmentReferralNumberBinding.confirmButton get() = btnCheck

/*
 * Kinds 10 and 15 (no caller yet): the card transfer PDP's action with a flag = its inputs' enabled state
 * (updateInfoState), the card registration container's action = its step advance (what every finished step does).
 */
fun com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment.onAction(isActive: Boolean) = updateInfoState(isActive)
fun com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment.onAction() = goToNextPage()
