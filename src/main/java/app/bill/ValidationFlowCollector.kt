/*
 * Mirrors the shared load states onto the loading indicator: it is set only when refresh isn't
 * loading and navigationHelper is null, and cleared otherwise.
 */
package app.bill

import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import dialog.collectWith

suspend fun validationFlowCollector(fragment: OperatorBillFragment) {
    fragment.sharedViewModel.loadStateFlow.collectWith { operatorItem ->
        if (operatorItem.refresh.loading.not() && fragment.navigationHelper == null) {
            fragment.updateLoadingState(true)

        } else {
            fragment.updateLoadingState(false)
        }
    }
}
