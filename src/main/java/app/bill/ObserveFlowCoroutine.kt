/*
 * Collects the view model's event flow into a FragmentFlowCollector bound to this fragment,
 * suspending while collection runs.
 */
package app.bill

import collectors.FragmentFlowCollector
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment

suspend fun OperatorBillPDPFragment.observeFlowCoroutine() {

    viewModel.eventFlowCollector
        .collect(FragmentFlowCollector(this, 11))
}
