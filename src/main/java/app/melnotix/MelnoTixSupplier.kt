/*
 * Returns a different value for each caseIndex, which is fixed at construction. 0 starts an
 * invoice load and returns Unit. 1 builds a DelegateAdapter holding one InvoiceAdapter at key 0. 2
 * returns the fragment's arguments, or throws if they are null. Any other index returns the
 * fragment itself.
 */
package app.melnotix

import app.ui.delegates.DelegateAdapterDelegate
import android.util.SparseArray
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixFragment
import ui.invoice.InvoiceAdapter

class MelnoTixSupplier(
    private val fragment: MelnoTixFragment,
    private val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            val viewModel by fragment.viewModel
            val args by fragment.navArgs
            // An empty array throws at get(0), while a null array becomes an empty string.
            val transActionId = args.transActionId?.get(0) ?: ""
            viewModel.loadInvoice(transActionId, args.invoiceType)
            Unit
        }
        1 -> {
            val adapterSparseArray = SparseArray<DelegateAdapterDelegate<*, *>>()
            val adapter1 = InvoiceAdapter(fragment.requireContext())
            adapterSparseArray.put(0, adapter1)
            DelegateAdapter(adapterSparseArray, null)
        }
        2 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
