/*
 * Handles response states from the events flow much like the OTP state collector. The difference
 * is that success also hides the keyboard before the 150 ms pause and the navigation back. Null or
 * unmatched states do nothing.
 */
package addplate

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment
import app.helpers.hideKeyboardInFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AddPlateStateCollector(private val fragment: AddPlateFragment) : FlowCollector<ResponseState<String?>?> {

    override suspend fun emit(state: ResponseState<String?>?) {
        when (state) {
            is ResponseState.Success -> {
                fragment.toggleLoading(false)
                // Runs while the fragment is still shown, before the delay and navigation.
                fragment.hideKeyboardInFragment()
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
