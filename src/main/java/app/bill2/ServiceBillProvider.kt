/*
 * A no-argument function whose caseIndex selects what to build or do for the fragment. It can
 * build the bill-history list adapter, navigate back, start a bill inquiry, retry paging, build a
 * load-state adapter, return the fragment's arguments, or return the fragment itself. Results come
 * back as Any?, so callers must cast them to the type their case produces.
 */
package app.bill2

import android.util.SparseArray
import app.bills.ui.BillHistoryAdapter
import privoto.FragmentCallbackAdapter
import app.transaction.adapter.LoadStateAdapter
import app.ui.delegates.DelegateListAdapter
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import java.util.HashMap

class ServiceBillProvider(val fragment: ServiceBillFragment, private val caseIndex: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                DelegateListAdapter(
                    SparseArray<DelegateAdapterDelegate<*, *>>().apply {
                        // The history delegate is registered under key 0, and its item clicks are
                        // forwarded through FragmentCallbackAdapter with the fragment and 22.
                        put(
                            0,
                            BillHistoryAdapter(
                                fragment.requireContext(),
                                null,
                                onItemClick = FragmentCallbackAdapter(fragment, 22) as (Any) -> Unit
                            ),
                        )
                    },
                )
            }

            1 -> {
                fragment.navigateBack()
            }

            2 -> {
                val mParams = HashMap<String, String>()
                // Records the inquiry event with an empty parameter map before the button shows
                // loading and the request starts.
                fragment.recordInTrackEvent("cl_serviceBill_inquiry", mParams)
                fragment.binding.btnInquiry.setLoading(true)
                // Uses the billId stored by the input handler, which is only overwritten by
                // non-empty text.
                fragment.viewModel.loadBillDetails(fragment.viewModel.billId)
            }

            3 -> {
                fragment.billAdapter.retry()
            }

            4 -> {
                LoadStateAdapter {
                    // Builds a fresh case-3 provider on each retry, which calls
                    // billAdapter.retry().
                    ServiceBillProvider(fragment, 3)()
                }
            }

            5 -> {
                fragment.requireArguments()
            }

            else -> {
                fragment
            }
        }
    }
}
