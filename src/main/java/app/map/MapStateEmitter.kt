/*
 * Forwards a response state into the view model's geoChannel from a coroutine.
 */
package app.map

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.map.MapFragmentViewModel

suspend fun emitState(viewModel: MapFragmentViewModel, state: ResponseState) {
    viewModel.geoChannel.emit(state)
}
