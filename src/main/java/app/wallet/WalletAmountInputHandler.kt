/*
 * Handles input from the wallet-to-wallet screen, where type chooses the payload: 0 is an amount
 * and description pair, 1 is a description string, and 2 or any other value is a Boolean. Amounts
 * are checked against the bounds that WalletStateCollector type 0 stored in the view model. The
 * handler then sends UpdateAmount events and keeps the input field, description, sourceWalletInput
 * and preset list in step. A payload of the wrong class throws ClassCastException.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment

class WalletAmountInputHandler(
    private val fragment: WalletToWalletFragment,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        when (type) {
            0 -> {
                // first is the typed amount text and second its description; toLong below throws
                // if a non-empty first is not a plain integer.
                val data = it as Pair<String, String>
                data.first
                // The reset runs before any check, so the setText and setError calls below take
                // effect after it.
                fragment.binding.amountInput.reset()
                val listOfAmounts = fragment.selectedAmounts
                if (data.first.isNotEmpty()) {
                    // The accepted range is inclusive: minTransferAmount holds the config's
                    // maxAmount and selectedIndex its minAmount, so with 1000 and 50000, "50000"
                    // passes and "50001" fails.
                    if (data.first.toLong() <= fragment.viewModel.minTransferAmount
                                && fragment.viewModel.selectedIndex <= data.first.toLong()
                    ) {
                        fragment.viewModel.handleEvent(
                            UpdateAmount(
                                data.first
                            )
                        )
                        fragment.binding.descriptionField.setText(data.second)
                        fragment.binding.amountInput.setError("")
                        fragment.viewModel.sourceWalletInput.value = data.first
                    } else {
                        data.first
                        fragment.viewModel.handleEvent(
                            UpdateAmount(
                                ""
                            )
                        )
                        // Above the maximum the value is clamped, so "60000" against a 50000 limit
                        // becomes "50000" in both the field and sourceWalletInput; sourceWalletId
                        // holds the config's maxAmountError text.
                        if (data.first.toLong() > fragment.viewModel.minTransferAmount) {
                            fragment.viewModel.sourceWalletInput.value =
                                fragment.viewModel.minTransferAmount.toString()
                            fragment.binding.amountInput.setText(
                                fragment.viewModel.minTransferAmount.toString()
                            )
                            fragment.showMessage(fragment.viewModel.sourceWalletId)
                        } else if (data.first.toLong() < fragment.viewModel.selectedIndex) {
                            // Below the minimum the input is cleared and flagged with
                            // destinationWalletId, which holds the config's minAmountError text.
                            fragment.viewModel.sourceWalletInput.value = ""
                            fragment.binding.amountInput.reset()
                            fragment.binding.amountInput.setError(fragment.viewModel.destinationWalletId)
                        } else {
                            fragment.binding.descriptionField.setText("")
                            fragment.viewModel.sourceWalletInput.value = ""
                            listOfAmounts[fragment.selectedCount].isSelected = false
                            fragment.adapter.notifyItemChanged(fragment.selectedCount)
                        }
                    }
                } else {
                    // Empty input clears the description and disables confirm, and it is never
                    // parsed.
                    fragment.binding.descriptionField.setText("")
                    fragment.binding.btnConfirm.setLbIsEnable(false)
                    fragment.viewModel.handleEvent(
                        UpdateAmount(
                            ""
                        )
                    )
                }
                fragment.viewModel.sourceWalletInput.value
                // Only the preset whose amout text equals the input exactly stays selected. Every
                // row is refreshed through adapter.notifyItemChanged.
                for (i in listOfAmounts.indices) {
                    if (data.first == listOfAmounts[i].amout) {
                        listOfAmounts[i].isSelected = true
                        fragment.adapter.notifyItemChanged(i)
                    } else {
                        listOfAmounts[i].isSelected = false
                        fragment.adapter.notifyItemChanged(i)
                    }
                }
            }
            1->{
                val data = it as String
                // Type 1 only copies the description text into the view model.
                fragment.viewModel.descriptionInput.value = data
            }
            2->{
                val data = it as Boolean
                fragment.fragmentTag
            }
            else->{
                var isSchedule = it as Boolean
                fragment.fragmentTag
                // For any type above 2, a true schedule flag collapses the app bar and false
                // expands it, with animation.
                fragment.binding.appBarLayout.setExpanded(!isSchedule, true)
            }
        }
    }
}
