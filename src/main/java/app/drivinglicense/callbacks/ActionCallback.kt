package app.drivinglicense.callbacks

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the driving licence request states on to the fragment's observers: kind 0 the confirm
 * results (primary flow), kind 1 the submit results (secondary flow).
 */
class ActionCallback(private val viewModel: DrivingLicenseFragmentVM, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) emitPrimaryResponseState(viewModel, value as ResponseState<*>)
        else emitSecondaryResponseState(viewModel, value as ResponseState<*>)
    }
}
