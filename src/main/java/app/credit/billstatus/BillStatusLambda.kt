/*
 * Bundles three fragment actions behind one callable, chosen by selector. Selector 0 builds the
 * list adapter with a single bill delegate registered at view type 0. Selector 1 starts the button
 * spinner and calls mergeMidAndCreditBill. Any other value returns the fragment itself.
 */
package app.credit.billstatus

import app.ui.delegates.DelegateAdapterDelegate
import app.ui.delegates.DelegateAdapter
import android.util.SparseArray
import app.navigation.actions.ReceiverDispatchFunction
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusViewModel
import ui.credit.CreditBillDelegate

class BillStatusLambda(
    private val fragment: CreditBillStatusFragment,
    private val selector: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (selector) {
            0 -> DelegateAdapter(SparseArray<DelegateAdapterDelegate<*, *>>().apply {
                put(0, CreditBillDelegate(ReceiverDispatchFunction(fragment, 8)))
            }, null)
            1 -> {
                // The spinner is turned on before the request and turned off by the state
                // collector on success or on a handled error.
                fragment.binding.button.setLoading(true)
                fragment.viewModel
                    .mergeMidAndCreditBill()
                Unit
            }
            else -> fragment
        }
    }
}
