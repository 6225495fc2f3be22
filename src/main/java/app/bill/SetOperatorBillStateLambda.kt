/*
 * Stores one PagingData snapshot in the view model's loadingState holder, replacing the previous
 * value without suspending.
 */
package app.bill

import androidx.paging.PagingData
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM

class SetOperatorBillStateLambda(
    private val viewModel: OperatorBillFragmentVM,
    private val state: PagingData<Any>
) {

    fun invoke() {
        viewModel.loadingState.value = state
    }
}
