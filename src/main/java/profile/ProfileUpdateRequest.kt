/*
 * Builds an update model from first name, last name and email, sends it through
 * profileUpdateUseCase, and posts each result as text to messageFlow on the main dispatcher.
 * update() returns once collection starts in the view model's scope.
 */
package profile

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import java.util.Objects

class ProfileUpdateRequest(private val viewModel: ProfileFragmentVM, private val firstName: String,private val lastName: String, private val email: String) {
    suspend fun update() {
        val request = viewModel.profileUpdateUseCase.getProfileUpdateModel(firstName, lastName, email)
        val flow = viewModel.profileUpdateUseCase.updateProfile(request)
        flow.onEach { dialog ->
            // Results are forwarded to the UI on the main dispatcher
            withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                // Objects.toString turns a null result into the text "null" instead of throwing.
                viewModel.messageFlow.emit(Objects.toString(dialog))
            }

        }.launchIn(viewModel.viewModelScope)
    }
}
