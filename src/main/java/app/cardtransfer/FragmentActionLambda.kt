/*
 * Dispatches card transfer screen actions by lambdaType. It opens the info dialog, opens the
 * source card selection sheet, logs the continue event and navigates, or reads the fragment's
 * arguments; any other type returns the fragment itself. The info and card-selection actions share
 * two tap timestamps on the fragment as a cross debounce.
 */
package app.cardtransfer

import android.os.SystemClock
import app.actions.FragmentCallbackDispatcher
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

class FragmentActionLambda(
    private val fragment: CardTransferFragment,
    private val lambdaType: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (lambdaType) {

            // Types 0 and 1 run identical code. The tap time is stamped before the check, and the
            // check compares it with the last card-selection tap. If debounceInterval were 500 ms,
            // a card-selection tap at 1000 ms followed by an info tap at 1300 ms gives 300, so no
            // dialog opens.
            1 -> {
                fragment.lastTapTime = SystemClock.uptimeMillis()
                if (fragment.lastTapTime - fragment.previousTapTime > fragment.debounceInterval) {
                    fragment.showInfoDialog()
                }
                Unit
            }

            2 -> {
                // Source card selection
                fragment.previousTapTime = SystemClock.uptimeMillis()
                // Mirrors the info case: the sheet opens only when the last info tap is more than
                // debounceInterval in the past.
                if (fragment.previousTapTime - fragment.lastTapTime > fragment.debounceInterval) {
                    GeneralCardSelectionBSH(
                        isOnlyEwanoType = false,
                        isForTransferFrom = fragment.viewModel.isPasswordVisible,
                        ArrayList(),
                        onItemClicked = FragmentCallbackDispatcher(fragment, 15),
                        onCardSelectedForOtp = CardTransferCallback(fragment, 4)
                    ).show(fragment.childFragmentManager, "GeneralCardSelectionBSH")
                }
                Unit
            }

            0 -> {
                fragment.lastTapTime = SystemClock.uptimeMillis()
                if (fragment.lastTapTime - fragment.previousTapTime > fragment.debounceInterval) {
                    fragment.showInfoDialog()
                }
                Unit
            }

            3 -> {
                // Track bank transfer event
                val targetBank = fragment.viewModel.cardNumberInput.let { fragment.viewModel.configBanksUseCase.getBankName(it) }
                // The event is logged only when both the target and source bank names resolve to
                // non-empty text; navigation happens either way.
                if (targetBank.isNotEmpty()) {
                    val sourceBank = fragment.viewModel.bankTitle.let { fragment.viewModel.configBanksUseCase.getBankName(it) }
                    if (sourceBank.isNotEmpty()) {
                        fragment.recordInTrackEvent(
                            "cl_cardTransfer_continue",
                            hashMapOf(
                                "transferFBank" to sourceBank,
                                "transferToBank" to targetBank
                            )
                        )
                    }
                }

                // Navigate to next screen
                fragment.navigateNext()
            }

            // Returns the fragment's argument bundle, throwing IllegalStateException when the
            // fragment has none.
            4 -> {
                // Get arguments
                fragment.arguments
                    ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
            }

            else -> fragment
        }
    }
}
