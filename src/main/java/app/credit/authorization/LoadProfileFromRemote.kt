/*
 * Starts collecting the remote profile flow in viewModelScope and returns without waiting for
 * results. Each state is handled on the main dispatcher. A successful state with non-null data is
 * first checked by profileDataCheckUseCase. Every state, failures included, is then emitted to
 * profileStateFlow.
 */
package app.credit.authorization

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

suspend fun CreditAuthorizationViewModel.loadProfileFromRemote() {
    profileFromRemoteUseCase.getProfileFromRemote().onEach {
        withContext(coroutineDispatchers.mainDispatchers()) {
            when (it) {
                is ResponseState.Success<*> -> {
                    if (it.data != null) profileDataCheckUseCase.checkProfileData(it.data as ProfileEntity)
                }

                else -> {}
            }
            profileStateFlow.emit(it)
        }
    }.launchIn(viewModelScope)
}
