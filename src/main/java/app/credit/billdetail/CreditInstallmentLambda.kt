/*
 * Runs one of three fragment actions chosen by kind: 0 builds the installment list's delegate
 * adapter, 1 starts a load-more request, and any other value just returns the fragment.
 */
package app.credit.billdetail

import app.navigation.actions.ReceiverDispatchFunction
import ui.installments.InstallmentBillAdapter
import android.util.SparseArray
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentFragment
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate

class CreditInstallmentLambda(val fragment: CreditInstallmentFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // The adapter has to be stored on the fragment first, because the next step reads it back
        // from there and registers it under key 0.
        0 -> ReceiverDispatchFunction(fragment, 6).let {
            fragment.installmentAdapter = InstallmentBillAdapter(it)
            SparseArray<DelegateAdapterDelegate<*, *>>()
        }.let {
            it.put(0, fragment.installmentAdapter)
            DelegateAdapter(it, null)
        }
        1 -> {
            // The spinner goes on before the request; InstallmentStateCollector turns it off on
            // either success or error.
            fragment.binding.loadMore.setLoading(true)
            // launches the installment request on the view model's IO dispatcher
            fragment.viewModel.requestInstallments()
            Unit
        }
        else -> fragment
    }
}
