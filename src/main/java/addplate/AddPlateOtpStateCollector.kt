/*
 * Maps each response state from the messages flow onto the screen. Loading shows the spinner, an
 * error hides it and shows the exception, and success hides it and then navigates back. Null and
 * any other state are ignored.
 */
package addplate

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AddPlateOtpStateCollector(private val fragment: AddPlateFragment) : FlowCollector<ResponseState<String?>?> {

    override suspend fun emit(state: ResponseState<String?>?) {
        when (state) {
            is ResponseState.Success<String?> -> {
                val response = state.data
                fragment.toggleLoading(false)
                // Suspends the collector for 150 ms, so navigation happens only after the loading
                // toggle.
                delay(150)
                fragment.navigateBack()
            }

            is ResponseState.Error -> {
                fragment.toggleLoading(false)
                fragment.showLocalException(state.localException)
            }

            ResponseState.Loading -> {
                fragment.toggleLoading(true)
            }

            else -> {}
        }
    }
}
