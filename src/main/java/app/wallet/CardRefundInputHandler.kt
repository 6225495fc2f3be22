/*
 * Applies one observed value from the refund screen to the fragment, choosing the branch by a
 * fixed case index. Case 0 checks an amount against the cash-out config's minimum, maximum and
 * step, then sets error text, UI state and the amount label's visibility. Case 1 stores a reason,
 * case 3 toggles the content layout while loading, and any other index selects a bank card.
 */
package app.wallet

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.helpers.removeGroupSeparators
import app.ui.dialog.RecyclerViewUtils
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import kotlinx.coroutines.launch

class CardRefundInputHandler(
    private val fragment: CardRefundFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    // Each case handles a different value observed by the refund screen
    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                // The first element is validated and stored in the view model; the second is only
                // shown in amountText.
                val pairData = arg as Pair<String, String>
                fragment.binding.amountText.setText(pairData.second)
                fragment.viewModel.amount.value = pairData.first
                // Inputs shorter than two characters skip every range check and only clear the
                // error, so "5" is never compared while "50" is.
                if (pairData.first.length >= 2) {
                    // Below the minimum: the UI state is reset with viewType 0, and the error text
                    // has its "xxx" placeholder replaced by the formatted minimum.
                    if (pairData.first.removeGroupSeparators().toLong() < fragment.viewModel.cashOutConfig.getMinCashOutAmount()) {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.handleUiState(
                                data = null,
                                viewType = 0,
                            )
                        }
                        fragment.binding.amountInput.setError(
                            fragment.getString(2132017396).replace("xxx", RecyclerViewUtils.formatAmount(fragment.requireContext(), fragment.viewModel.cashOutConfig.getMinCashOutAmount()))
                        )
                    } else {
                        // Above the maximum: besides resetting the UI state, the field is
                        // overwritten with the maximum itself rather than only flagged.
                        if (pairData.first.removeGroupSeparators().toLong() > fragment.viewModel.cashOutConfig.getMaxCashOutAmount()) {
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                fragment.handleUiState(
                                    data = null,
                                    viewType = 0,
                                )
                            }
                            // A message is shown only when the config supplies a non-empty one.
                            val errorMessage = fragment.viewModel.cashOutConfig.getMaxAmountErrorMessage()
                            if (errorMessage.isNotEmpty()) {
                                fragment.showMessage(errorMessage)
                            }
                            fragment.binding.amountInput.textInput.setText(fragment.viewModel.cashOutConfig.getMaxCashOutAmount().toString().removeGroupSeparators())
                            // Moves the cursor to the end of the replaced text.
                            fragment.binding.amountInput.textInput.setSelection(fragment.binding.amountInput.textInput.length())
                        } else {
                            // Parses the same way as the range checks above; a step of zero
                            // throws here.
                            if (pairData.first.removeGroupSeparators().toLong() % fragment.viewModel.cashOutConfig.getStepCashOutAmount().toLong() != 0L) {
                                // Not a multiple of the step: with a step of 1000, 2500 fails
                                // because 2500 % 1000 = 500.
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    fragment.handleUiState(
                                        data = null,
                                        viewType = 0,
                                    )
                                }
                                fragment.binding.amountInput.setError(fragment.getString(2132017397))
                            } else {
                                // Valid amount: the error is cleared and handleUiState receives
                                // the whole pair with viewType 1.
                                fragment.binding.amountInput.errorText.text = ""
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    fragment.binding.contentLayout.run {
                                        fragment.handleUiState(
                                            data = pairData,
                                            viewType = 1,
                                        )
                                    }
                                }
                                fragment.binding.amountInput.setError("")
                            }
                        }
                    }
                } else {
                    fragment.binding.amountInput.setError("")
                }
                // A leading zero empties the field whatever the checks above decided.
                if (pairData.first.startsWith("0")) fragment.binding.amountInput.textInput.setText("")
                // Label visibility follows whatever error text the branches above left behind;
                // INVISIBLE keeps the label's layout space.
                if (fragment.binding.amountInput.errorText.text.isEmpty()) {
                    fragment.binding.amountText.visibility = View.VISIBLE
                } else fragment.binding.amountText.visibility = View.INVISIBLE
            }

            1 -> {
                val reason = arg as String
                fragment.viewModel.reason.value = reason
            }

            2 -> {
                arg as Boolean
            }
            // The content layout is disabled while loading is true and enabled again once it is
            // false.
            3 -> {
                val loading = (arg as Boolean)
                fragment.binding.contentLayout.setEnabledState(!loading, true, true)
                BaseFragment.viewListener(fragment.binding.confirmBtn)
            }
            else -> {
                // Every index other than 0 to 3 lands here, so the value must be a BankCardEntity
                // or the cast throws.
                val card = arg as BankCardEntity
                fragment.selectCard(card)
            }
        }
    }
}
