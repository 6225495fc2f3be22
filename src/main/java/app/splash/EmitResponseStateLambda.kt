/*
 * Forwards a response state with any payload type into the splash view model's remoteConfigEvents
 * flow, suspending while emit runs.
 */
package app.splash

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel
import com.google.gson.Gson

internal suspend fun emitResponseStateLambda(
    viewModel: SplashFragmentViewModel,
    response: ResponseState<*>
) {
    viewModel.remoteConfigEvents.emit(response)
    viewModel.logTag
    Gson().toJson(response.data)
}
