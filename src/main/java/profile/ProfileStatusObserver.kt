/*
 * For each direct debit status, runs the error emitter and then the success emitter.
 */
package profile

import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach

suspend fun ProfileStatusObserver(viewModel: ProfileFragmentVM) {
    viewModel.directDebitStatusUseCase.status.onEach {
        ProfileErrorEmitter(viewModel)
    }.collectLatest {
        ProfileSuccessEmitter(viewModel)
    }
}
