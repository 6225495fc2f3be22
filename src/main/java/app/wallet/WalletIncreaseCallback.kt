/*
 * Handles several callbacks of the wallet increase screen, chosen by mode. Mode 0 navigates to
 * manage the relation when the result is true, mode 1 validates the typed amount, mode 3 expands
 * or collapses the app bar, and any other mode except 2 hides the keyboard and navigates back.
 * Mode 1 receives the amount text with its label and enables the confirm button only for a value
 * from 0 to maxAmount. It also keeps the amount list's selection in step with the text and starts
 * at most one info dialog collector at a time. dialogCollectorJob is the only state kept between
 * calls.
 */
package app.wallet

import app.di.ActionGlobalToManageVellaRelFromPayment
import app.helpers.hideKeyboardInFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import androidx.lifecycle.lifecycleScope

class WalletIncreaseCallback(private val fragment: WalletIncreaseFragment, private val mode: Int) : Function1<Any?, Unit> {
    /**
     * Kept across invocations so that mode 1 does not start a second dialog collector while one is
     * still running.
     */
    private var dialogCollectorJob: Job? = null

    override fun invoke(result: Any?) {
        if (mode == 0) {
            if (result as Boolean) {
                fragment.navigateTo(ActionGlobalToManageVellaRelFromPayment(false, null))
            }
        } else if (mode == 1) {
            val (first, second) = result as Pair<String, CharSequence>
            fragment.binding.amountInput.refresh()
            val viewModel = fragment.viewModel
            val itemList = fragment.amountItems
            if (first.isNotEmpty()) {
                val value = java.lang.Long.parseLong(first)
                // True when the value is negative or above maxAmount; with maxAmount 5000, "7000"
                // is reset to "5000" with a message, while "-1" only goes through the disabling
                // steps below, as both do.
                if (!java.lang.Long.valueOf(value).let { it >= 0 } || !java.lang.Long.valueOf(value).let { it <= viewModel.maxAmount }) {
                    if (java.lang.Long.parseLong(first) > viewModel.maxAmount) {
                        fragment.binding.amountInput.setText(viewModel.maxAmount.toString())
                        fragment.binding.amountInput.refresh()
                        val message = viewModel.amountText
                        fragment.showMessage(message)
                    }
                    fragment.binding.confirmButton.setLbIsEnable(false)
                    fragment.binding.amountLabel.text = ""
                    viewModel.descriptionText = ""
                    itemList[fragment.amountIndex].isSelected = false
                    fragment.amountAdapter.notifyItemChanged(fragment.amountIndex)
                } else {
                    fragment.binding.confirmButton.setLbIsEnable(true)
                    fragment.binding.amountLabel.text = second
                    viewModel.descriptionText = first
                }
            } else {
                fragment.binding.amountLabel.text = ""
                fragment.binding.confirmButton.setLbIsEnable(false)
                viewModel.descriptionText = ""
            }
            // Selects the list item whose amout equals the typed text and deselects all others,
            // notifying the adapter for every item.
            for ((index, item) in itemList.withIndex()) {
                if (first == item.amout) {
                    itemList[index].isSelected = true
                    fragment.amountAdapter.notifyItemChanged(index)
                } else {
                    itemList[index].isSelected = false
                    fragment.amountAdapter.notifyItemChanged(index)
                }
            }
            // A collector is started on the view lifecycle scope only when none is active; it is
            // cancelled when the view is destroyed.
            if (dialogCollectorJob?.isActive != true) {
                dialogCollectorJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewModel.infoDialogEvents.collect(WalletIncreaseCollector(fragment, 0))
                }
            }
        } else if (mode == 2) {
            result as Boolean
            fragment.logTag
        } else if (mode == 3) {
            val invert = result as Boolean
            // A true result collapses the app bar and false expands it, with animation.
            fragment.binding.appBarLayout.setExpanded(!invert, true)
            BaseFragment.setupViewListener(fragment.binding.confirmButton)
        } else {
            fragment.hideKeyboardInFragment()
            fragment.navigateBack()
        }
    }
}
