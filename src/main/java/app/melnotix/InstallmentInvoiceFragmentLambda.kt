/*
 * A zero-argument function whose result depends on switchIndex. With 0 it launches the installment
 * summary load for the fragment's transaction on the view model's scope with its IO dispatcher and
 * returns Unit at once. With 1 it returns the fragment's arguments, or throws
 * IllegalStateException when they are null. Any other index returns the fragment itself.
 */
package app.melnotix

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentInvoiceFragment
import kotlinx.coroutines.launch

class InstallmentInvoiceFragmentLambda(private val fragment: InstallmentInvoiceFragment, private val switchIndex: Int) : () -> Any {
    override fun invoke(): Any =
        when (switchIndex) {
            0 -> {
                val value = fragment.viewModel.value
                val transactionId = fragment.args.value.transActionId
                val ioDispatcher = value.dispatchers.ioDispatchers()
                // The job belongs to viewModelScope, so it is cancelled when the view model is
                // cleared, not when the fragment's view goes away.
                value.viewModelScope.launch(ioDispatcher) {
                    InstallmentSummaryLoader(value, transactionId).load()
                }
                Unit
            }
            1 -> {
                val arguments = fragment.arguments
                arguments ?: throw IllegalStateException("Fragment ".plus(fragment).plus(" has null arguments"))
            }
            else -> fragment
        }
}
