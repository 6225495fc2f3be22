package app.car.violation

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationImageEntity
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Image states of a last-inquiry violation (ViolationImageLoader): a loaded image gets the violation
 * and its status tab, and every state goes to the view model's violationDetailsFlow with that tab.
 */
class ViolationImageStateCollector(
    private val entity: ViolationAllDetailsEntity,
    private val viewModel: DraviRexLastInquiryVM,
    private val status: ViolationPaymentStatus,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        if (state is ResponseState.Success) {
            (state.data as ViolationImageEntity?)?.let {
                it.violationItem = entity
                it.lastInquiryType = status
            }
        }
        viewModel.violationDetailsFlow.emit(Pair(state, status))
    }
}
