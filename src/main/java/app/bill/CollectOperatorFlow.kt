/*
 * Forwards each selected operator from viewModel3 to the shared view model, or shows the
 * empty-data message when the selection is null.
 */
package app.bill

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import dialog.collectWith

suspend fun collectOperatorFlow(fragment: OperatorBillFragment) {
    fragment.viewModel3.selectedOperator.collectWith { operatorItem ->
        operatorItem.toString()
        if (operatorItem != null) {
            fragment.sharedViewModel.selectItem(operatorItem)
        } else {
            fragment.showMessage(fragment.getString(R.string.general_empty_data))
        }
    }
}
