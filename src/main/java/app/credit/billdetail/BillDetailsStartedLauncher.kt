/*
 * Drives the installment bill screen from the view model's bill status flow. start collects
 * billStatusFlow each time the view lifecycle reaches STARTED; a loading state shows progress, an
 * error hides it and shows the exception, and a success hides it and navigates to the invoice
 * screen with the bill's reference id.
 */
package app.credit.billdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillStatusEntity
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailsFragments
import kotlinx.coroutines.flow.collectLatest

internal class BillDetailsStartedLauncher(private val fragment: InstallmentDetailsFragments) {

    /**
     * Must be called from a coroutine; it suspends until the view lifecycle is destroyed.
     */
    suspend fun start() {
        // Collection restarts each time the view returns to STARTED and is cancelled when it drops
        // below, so states are not handled while the view is stopped.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels the handling of a previous state if a newer one arrives before
            // it finishes.
            fragment.viewModel.billStatusFlow.collectLatest {
                when (it) {
                    is ResponseState.Loading -> fragment.showLoading(show = true)
                    is ResponseState.Error<*> -> {
                        fragment.showLoading(show = false)
                        fragment.showLocalException(it.localException)
                    }

                    is ResponseState.Success<*> -> {
                        fragment.showLoading(show = false)
                        val credit: CreditBillStatusEntity? = it.data
                        // A null entity or reference id yields a one-element array holding an
                        // empty string, never an empty or null array.
                        val transactionIds = arrayOf(credit?.referenceId ?: "")
                        fragment.navigateTo(
                            ActionToInvoiceDirections(
                                transActionIds = transactionIds,
                                invoiceType = InvoiceTransactionType.HAMPA_CREDIT_INSTALLMENT.toString(),
                                invoiceTypeName = InvoiceNameType.CREDIT_INSTALLMENT.toString()
                            )
                        )
                    }
                }
            }
        }
    }
}
