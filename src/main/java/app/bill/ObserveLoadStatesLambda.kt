/*
 * Collects the shared view model's load-states flow while invoke runs, passing each
 * CombinedLoadStates to OperatorBillLoadStateCollector.
 */
package app.bill

import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment

class ObserveLoadStatesLambda(
    private val fragment: OperatorBillFragment
) {

    suspend fun invoke() {
        val loadStatesFlow = fragment.sharedViewModel.loadStatesFlow
        loadStatesFlow.collect(OperatorBillLoadStateCollector(fragment))
    }
}
