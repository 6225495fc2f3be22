/*
 * Provides zero-argument actions for the operator bill fragment, with caseIndex choosing which one
 * runs: building the history list adapter, going back, starting a bill inquiry, retrying paging,
 * building the load-state footer, or reading arguments. Cases that build or read something return
 * that object, the others return Unit, and an unknown index returns the fragment itself.
 */
package app.bill

import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.bills.ui.BillHistoryAdapter
import app.transaction.adapter.LoadStateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.core.data.source.entity.config.configuration.MnoTopUpBasedEntity
import app.ui.delegates.DelegateListAdapter
import com.telnorio.ewano.core.util.getCorrectPhoneNumber
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import privoto.FragmentCallbackAdapter

class OperatorBillFragmentLambda(
    private val fragment: OperatorBillFragment,
    private val caseIndex: Int
) : Lambda<Any>(0), () -> Any {


    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val sparseArray = SparseArray<DelegateAdapterDelegate<*, *>>()
                val context = fragment.requireContext()
                @Suppress("UNCHECKED_CAST")
                val operatorTypes = fragment.viewModel.operatorTypes.value as List<MnoTopUpBasedEntity>?
                val adapter = BillHistoryAdapter(context, operatorTypes, (FragmentCallbackAdapter(fragment, 19) as (Any) -> Unit))
                // The history adapter is registered under view type 0 and is the only delegate in
                // the list adapter.
                sparseArray.put(0, adapter)
                return DelegateListAdapter(sparseArray)
            }
            1 -> {
                fragment.navigateBack()
            }
            2 -> {
                fragment.recordInTrackEvent(
                    "cl_operatorBill_inquiry",
                    hashMapOf("inquiryFrom" to "input")
                )
                fragment.binding.btnInquiry.setLoading(true)
                val vm = fragment.viewModel
                val phoneNumber = fragment.binding.phoneInput.getTextValue().getCorrectPhoneNumber()
                // The inquiry runs on the view model's IO dispatcher inside viewModelScope. It is
                // therefore cancelled when the view model is cleared, not when the fragment view
                // goes away.
                vm.viewModelScope.launch(vm.dispatchers.ioDispatchers()) { InquireBillByIdLambda(vm, phoneNumber).invoke() }
            }
            3 -> {
                fragment.events.retry()
            }
            4 -> {
                val retryFunction = OperatorBillFragmentLambda(fragment, 3)
                // The footer's retry reuses case 3, which retries the paged events.
                return LoadStateAdapter { retryFunction() }
            }
            5 -> {
                val bundle = fragment.getArguments()
                if (bundle == null) {
                    // Missing arguments are treated as a programming error, so this throws instead
                    // of returning null.
                    throw IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle
            }
            else -> return fragment
        }

        return Unit
    }

}
