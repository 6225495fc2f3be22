/*
 * Pushes one response state into the view model's navigation events; invoke suspends for as long
 * as that emit call does.
 */
package app.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM

class EmitResponseStateLambda(
    private val viewModel: OperatorBillFragmentVM,
    private val responseState: ResponseState<*>
) {

    suspend fun invoke() {
        viewModel.navigationEvents.emit(responseState)
    }
}
