/*
 * Pushes one response state into the view model's mutableResults flow, suspending until emit
 * returns.
 */
package privoto

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragmentVM

suspend fun emitStateLambda(viewModel: PrivoToPLPFragmentVM, responseState: ResponseState<*>) {
    return viewModel.mutableResults.emit(responseState)
}
