package app.evrinex

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Collects the toll state of the payment screen view model
class EvriNexPLPStateCollector(private val fragment: EvriNexPLPFragment) : FlowCollector<ResponseState<*>> {

    /**
     * Any other state is ignored.
     */
    override suspend fun emit(state: ResponseState<*>) {
        when {
            state is ResponseState.Success<*> -> {
                val data = state.data
                // Success only reads the data and leaves the loading flag as it was.
                data.toString()
            }
            state is ResponseState.Error<*> -> {
                // Error: show error message
                val exception = state.localException
                exception.toString()
                fragment.showLocalException(exception)
                // Loading is cleared after the error is shown, so the indicator stays up until the
                // message is raised.
                fragment.sharedViewModel.loadingState.update(false)
            }
            state == ResponseState.Loading -> {
                // Loading: show loading indicator
                fragment.sharedViewModel.loadingState.update(true)
            }
        }
    }
}

/** Hands [value] to the flow's collectors (the activity's loading frame for loadingState). */
private suspend fun MutableSharedFlow<Boolean>.update(value: Boolean) = emit(value)
