/*
 * Turns each flow result into view-model state. The value arrives untyped and is cast for the
 * chosen branch, so a branch number must match the flow that produced the value.
 */
package app.dravirex.lambdas

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.ViolationDetailsEntity
import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards collected values into the view model; [branch] selects the target
 * (0 toll inquiry, 1 violation details, 2 last inquiry, anything else plate items).
 */
class CarServiceCollector(
    private val viewModel: CarServiceVM, private val branch: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Generic ResponseState casts are unchecked because of type erasure: a wrong branch fails
        // here only when the value is not a ResponseState at all.
        when (branch) {
            0 -> viewModel.paymentState.emit(value as ResponseState<IpgCallBackModel?>)

            1 -> {
                val result = value as ResponseState<List<ViolationDetailsEntity?>>
                val data = result.data
                if (data != null) {
                    data.size
                }
                viewModel.detailsState.emit(value)
            }

            2 -> viewModel.inquiryState.emit(value as ResponseState<LatestViolationInquiryEntity>)
            else -> {
                val items = value as List<PlateItem>
                items.size
                // The mutable copy is stored before pageState emits, so observers reacting to
                // pageState already see the new list in viewModel.items.
                viewModel.items = items.toMutableList()
                viewModel.pageState.emit((value))
            }
        }
    }
}
