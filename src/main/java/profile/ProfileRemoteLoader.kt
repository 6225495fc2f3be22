/*
 * Fetches the remote profile and hands each emitted response to ProfileResponseHandler.
 */
package profile

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun ProfileRemoteLoader(viewModel: ProfileFragmentVM) {
    // launchIn returns at once, and collection runs until viewModelScope is cancelled.
    viewModel.profileFromRemoteUseCase.getProfileFromRemote().onEach { response ->
        ProfileResponseHandler(viewModel, response as ResponseState<*>)
    }.launchIn(viewModel.viewModelScope)
}
