/*
 * Checks the profile data of a successful response, then emits a profile event for the response on
 * the main dispatcher.
 */
package profile

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM
import kotlinx.coroutines.withContext

suspend fun ProfileResponseHandler(
    viewModel: ProfileFragmentVM,
    response: ResponseState<*>,
) {
    (response as? ResponseState.Success<*>)?.data?.let {
        (it as ProfileEntity).also {
            viewModel.profileDataCheckUseCase.checkProfileData(it)

        }
    }
    // Responses that are not successes skip the check but still reach emitProfileEvent.
    withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
        emitProfileEvent(viewModel, response)
    }
}
