/*
 * Runs one fragment action when invoked, chosen by type. It can build the charge-amount list
 * adapter, close the screen, submit a charge amount or return the fragment's arguments. Any other
 * type returns the fragment itself.
 */
package app.wallet

import android.util.SparseArray
import app.ui.adapters.ChargeAmountAdapter
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.CallbackDispatcher
import app.helpers.hideKeyboardInFragment
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import kotlinx.coroutines.launch

class WalletIncreaseFragmentAction(
    private val fragment: WalletIncreaseFragment,
    private val type: Int
): Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // The ChargeAmountAdapter is registered under key 0 of the SparseArray that
                // DelegateAdapter receives.
                val orientation = SparseArray<DelegateAdapterDelegate<*, *>>()
                val adapter = ChargeAmountAdapter(
                    CallbackDispatcher(
                        fragment,
                        21
                    )
                )
                orientation.put(
                    0,
                    adapter
                )
                DelegateAdapter(orientation, null)
            }
            1 -> {
                fragment.hideKeyboardInFragment()
                fragment.navigateBack()
                Unit
            }
            2 -> {
                // With minAmount 1000, "500" shows currencyText as a message and "2000" launches
                // the CharePayLoan event on the IO dispatcher. The amount is read into a local
                // before launching.
                val safeText = fragment.viewModel
                // Empty or non-numeric text is ignored; the isNotEmpty branch therefore only
                // matters for valid numbers at or above minAmount.
                if ((safeText.descriptionText.toLongOrNull() ?: return Unit) < safeText.minAmount) {
                    fragment.showMessage(safeText.currencyText)
                } else if (safeText.descriptionText.isNotEmpty()) {
                    val amount = safeText.descriptionText
                    safeText.viewModelScope.launch(safeText.coroutineDispatchers.ioDispatchers()) {safeText.onEvent(WalletEvent.CharePayLoan(amount))}
                }
                Unit
            }
            3 -> {
                // Fails with IllegalStateException when the fragment has no arguments.
                fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
            }
            else -> fragment
        }
    }
}
