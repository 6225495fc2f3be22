/*
 * Sends infoDialog values to an info-mode collector, which fills the toolbar title and info icon.
 */
package app.bill

import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment

suspend fun inquiryStateCollector(fragment: OperatorBillFragment) {
    fragment.viewModel3.infoDialog.collect(
        collector =
        OperatorBillStateCollector(
            fragment,
            0
        )
    )
}
