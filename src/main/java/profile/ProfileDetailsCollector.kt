/*
 * Handles each ResponseState from a profile flow in one of two modes chosen by type. In mode 0, a
 * success starts a background update of the stored profile attributes and relays that update's
 * states to the view model's dialogFlow. It may also send a tracking Event through the SDK
 * sessions. In any other mode, a success shows a message and navigates back. In both modes,
 * Loading and Error toggle the submit button's loading state.
 */
package profile

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.profile.ProfileDetailsFragment
import sdk.main.core.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.main.core.CoreProxyHolder
import sdk.main.core.SdkLogger
import java.util.UUID

class ProfileDetailsCollector(private val fragment: ProfileDetailsFragment, private val type: Int) :
    FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        // A type of 0 selects the first branch, and every other value selects the second.
        when (type) {
            0 -> when (value) {
                is ResponseState.Success<*> -> {
                    val viewModel=fragment.viewModel
                    // launch returns at once, so this update runs on the IO dispatcher alongside
                    // the tracking code below rather than before it, and it is cancelled with the
                    // view model's scope.
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()){

                        // Reads the current profile's attributes from the stored profile.
                        val currentProfileAttributes=viewModel.profileEntity.profileAttributes

                        // The use case returns a flow, and launchIn collects it in its own
                        // coroutine, so this block does not suspend on it; each state is emitted
                        // to dialogFlow after switching to the main dispatcher.
                        val updateAttributes=viewModel.profileUpdateUseCase.updateProfileAttributes(currentProfileAttributes)
                        updateAttributes.onEach { responseState ->
                            withContext(viewModel.coroutineDispatchers.mainDispatchers()){
                                viewModel.dialogFlow.emit(responseState as ResponseState<*>)
                            }
                        }.launchIn(viewModel.viewModelScope)


                        // Reads whatever value the LiveData wrapper holds at this moment without
                        // observing it, so a null state or null data leaves allProfileAttributes
                        // null and skips the removal.
                        val updatedProfile=viewModel.eventFlowReadOnly.asLiveData().value as ResponseState<*>?
                        val allProfileAttributes=(updatedProfile?.data as ProfileEntity?)?.profileAttributes
                        if(!allProfileAttributes.isNullOrEmpty()) {
                            allProfileAttributes.toString()
                            // The referralUser entry is removed only when the map is non-empty and
                            // contains that key.
                            if(allProfileAttributes.containsKey("referralUser")) {
                                (allProfileAttributes as MutableMap<String, Any?>).remove("referralUser")
                            }
                        }
                    }
                    // `or` evaluates both flags, so tracking runs when either is false; for
                    // example, a password that is set with an incomplete profile still tracks.
                    if(!fragment.viewModel.isPasswordSetState.value or !fragment.viewModel.isProfileCompleteState.value){
                        val user=fragment.viewModel.profileEntity
                        // Create a new Event
                        if (user != null) {
                            // Each event gets a fresh random UUID as requestId, so two events for
                            // the same user never share one.
                            val profileEvent = Event().apply {
                                firstName = user.firstName
                                lastName = user.lastName
                                requestId = UUID.randomUUID().toString()
                            }
                            // Any exception raised while reaching sessions or calling trackDummy
                            // is logged here, so a tracking failure does not end the collection.
                            try {
                                // Trigger the event using the shared instance of CoreProxy
                                val core = CoreProxyHolder.INSTANCE
                                // An uninitialized core is reported through the SDK logger and
                                // yields null sessions.
                                val sessions = if (!core.isInitialized()) {
                                    SdkLogger.logError("CoreProxy.sharedInstance().init must be called before accessing sessions", null)
                                    null
                                } else {
                                    core.components.sessions
                                }
                                sessions!!.trackDummy(profileEvent)
                            } catch (e: Exception) {
                                SdkLogger.logError("Exception occurred in updating profile, ${e.message}", null)
                            }
                        }
                    }
                }

                is ResponseState.Loading -> {
                    fragment.binding.submitBtn.setLoading(true)
                }

                is ResponseState.Error -> {
                    value.localException?.httpCode
                    // This branch relies on localException being present, and the button's loading
                    // state is cleared only after the error is shown.
                    fragment.showLocalException(value.localException!!)
                    fragment.binding.submitBtn.setLoading(false)
                }

                else -> {}
            }

            else -> when (value) {
                is ResponseState.Success<*> -> {
                    // Loading is cleared, a message is shown with an icon from resources, and the
                    // fragment navigates back, in that order.
                    fragment.binding.submitBtn.setLoading(false)
                    val message = fragment.getString(2132018333)
                    fragment.showMessageWithIcon(2131231160, message)
                    fragment.navigateBack()
                }

                is ResponseState.Loading -> {
                    fragment.binding.submitBtn.setLoading(true)
                }

                is ResponseState.Error -> {
                    value.localException?.httpCode
                    // Uses the exception's errorMessage when present; a null exception or message
                    // falls back to a string resource.
                    val errorMessage = value.localException?.errorMessage ?: fragment.getString(2132017722)
                    fragment.showErrorMessage(errorMessage)
                    fragment.binding.submitBtn.setLoading(false)
                }

                else -> {}
            }
        }
    }

}
