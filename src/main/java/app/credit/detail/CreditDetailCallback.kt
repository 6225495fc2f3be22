/*
 * Gives CreditDetailFragment one callable whose action is fixed by the index passed at
 * construction. Index 0 builds the list adapter, 1 navigates back, 2 opens a DateUtils dialog, and
 * any other index returns the fragment itself.
 */
package app.credit.detail

import app.ui.delegates.DelegateAdapterDelegate
import android.util.SparseArray
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.DateUtils
import app.navigation.actions.ReceiverDispatchFunction
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragment
import ui.credit.CreditDetailDelegate

// Shared body for the fragment's small callbacks, picked by index.
class CreditDetailCallback(private val fragment: CreditDetailFragment, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // Key 0 is the only delegate registered, so the adapter has a single row type.
                val delegates = SparseArray<DelegateAdapterDelegate<*, *>>()
                // Row clicks go to the fragment through ReceiverDispatchFunction kind 4.
                delegates.put(0, CreditDetailDelegate(ReceiverDispatchFunction(fragment, 4)))
                DelegateAdapter(delegates, null)
            }

            1 -> {
                fragment.navigateBack()
                // Unit is returned explicitly so that every branch gives a value for the Any
                // result.
                Unit
            }

            2 -> {
                DateUtils.show("", fragment.requireActivity())
                Unit
            }

            else -> fragment
        }
    }
}
