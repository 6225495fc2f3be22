/*
 * Sends resultState to a result-mode collector, which toggles loading and reports success or
 * errors.
 */
package app.bill

import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment

suspend fun resultCollector(fragment: OperatorBillFragment) {
    fragment.viewModel3.resultState.collect(
        collector =
        OperatorBillStateCollector(
            fragment,
            2
        )
    )
}
