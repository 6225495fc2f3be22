/*
 * Packs several card refund screen callbacks into one function object, picking the action by
 * caseId. Case 0 hides the keyboard and navigates back, case 1 validates and submits a refund, and
 * case 2 gates card selection on the loading state. Case 3 returns the fragment's arguments, and
 * any other id returns the fragment itself. The acting cases return Unit, so the Any result only
 * carries data for case 3 and above.
 */
package app.wallet

import app.helpers.hideKeyboardInFragment
import app.helpers.makeVisible
import app.ui.dialog.IranValidationUtils
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

class CardRefundFragmentLambda(
    private val fragment: CardRefundFragment,
    private val caseId: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                fragment.hideKeyboardInFragment()
                fragment.navigateBack()
                Unit
            }
            1 -> {
                // The card id must already be set, because a null value throws here before
                // anything is tracked.
                val accountNo = fragment.viewModel.cardIdState.value!!
                fragment.recordInTrackEvent(
                    "cl_card_refund_confirm",
                    hashMapOf("bankName" to fragment.viewModel.configBanksUseCase.getBankName(accountNo)),
                )
                // The refund proceeds only when a positive minimum is configured and the card
                // number state, read as a Long, is at most that minimum; a null state counts as
                // "0", and a non-numeric one makes toLong throw.
                if (fragment.viewModel.minRefundAmount > 0L &&
                    (fragment.viewModel.cardNumberState.value ?: "0").toLong() <= fragment.viewModel.minRefundAmount
                ) {
                    if (fragment.viewModel.cardNumberState.value!!.isNotEmpty()) {
                        val cardIdText = fragment.viewModel.cardIdState.value
                        // A 16-character card number is accepted when it is masked or passes validation
                        val isValidCard = cardIdText?.let {
                            it.length == 16 && (it.replace("-", "").contains("******") || IranValidationUtils.isValidCardNumber(it))
                        } ?: false
                        if (isValidCard) {
                            if (fragment.binding.amountInput.text.toString().isNotEmpty()) {
                                // For example, if cashOutAmount is 1000, the current time is 61000
                                // and expireTimeMs is 60000, the elapsed time is 60000 and cashOut
                                // runs; at 60999 the confirmation is shown instead.
                                val lastCashOutDurationPassed = System.currentTimeMillis() - fragment.viewModel.cashOutAmount
                                if (lastCashOutDurationPassed >= fragment.viewModel.allConfigsFromRemoteUseCase.expireTimeMs) {
                                    fragment.viewModel.cashOut()
                                } else {
                                    fragment.showRefundConfirmation()
                                }
                            }
                        }
                    } else {
                        fragment.showMessage(fragment.getString(R.string.error_amount))
                    }
                } else {
                    fragment.showMessage(fragment.getString(R.string.error_amount))
                }
                Unit
            }
            2 -> {
                // A null loading value compares unequal to false, so it falls through to the
                // overlay branch. The flag set there lets the next call open card selection.
                if (fragment.hasPendingCashOut || fragment.viewModel.isLoadingState.value == false) {
                    fragment.showGeneralCardSelection()
                } else {
                    fragment.binding.loadingOverlay.root.makeVisible()
                    fragment.hasPendingCashOut = true
                }
                Unit
            }
            3 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
