package unnamed

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpFragment
import kotlinx.coroutines.CoroutineScope

/** The plate OTP screen's events: a verified code closes the screen, a failure is shown. */
class ObserveEvents(private val fragment: AddPlateOtpFragment, private val extra: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.eventFlow.collect { state ->
            when (state) {
                is ResponseState.Success<*> -> fragment.navigateBack()
                is ResponseState.Error<*> -> fragment.showLocalException(state.localException)
                else -> Unit
            }
        }
    }
}
