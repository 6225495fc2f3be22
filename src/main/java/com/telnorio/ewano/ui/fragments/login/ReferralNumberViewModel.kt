package com.telnorio.ewano.ui.fragments.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.otp.ReferralNumberStateEmitter

/**
 * Loads the referral number for the sign-up screen and reports failures through referralFlow.
 */
@HiltViewModel
class ReferralNumberViewModel @Inject constructor(
    val profileSharedUseCase: ProfileSharedUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    val statusLiveData = MutableLiveData<ProfileUpdateState>()
    val phoneNumber = MutableStateFlow("")
    /** The typed referral number, as the input callback (UiActionLambda kind 14) names it. */
    val referralCode get() = phoneNumber

    /**
     * Without replay, events emitted before the fragment starts collecting are lost. Declared
     * before init, whose first fetch may already report through it.
     */
    private val _referralChannel = MutableSharedFlow<ReferralUIState>()
    val referralFlow = _referralChannel.asSharedFlow()

    /**
     * States of the referral update request, as the update's collector emits them.
     */
    val referralChannel = MutableSharedFlow<ResponseState<*>>()


    /**
     * The collector restarts on each phoneNumber change and fetches again; a successful fetch
     * writes back into phoneNumber, and a StateFlow only re-emits when the value differs, so the
     * loop stops once the fetched number stops changing.
     */
    init {
        viewModelScope.launch {
            phoneNumber.collectLatest { number ->
                val refreshNumber = profileSharedUseCase.getReferralNumber()
                // A failed result leaves phoneNumber as it was and only hides the loading state
                // and reports the message, which may be empty.
                if (refreshNumber.isSuccess) {
                    // phoneNumber update and get success
                    phoneNumber.update { refreshNumber.getOrNull().orEmpty() }
                } else {
                    //handle error
                    _referralChannel.emit(ReferralUIState.ShowLoadingMessage(false))
                    _referralChannel.emit(
                        ReferralUIState.ShowError(
                            refreshNumber.exceptionOrNull()?.message.orEmpty()
                        )
                    )
                }
            }

        }
    }

    /**
     * Sends the typed referral number as the profile's referralUser attribute (ReferralNumberFragmentAction's
     * submit); each state of the update goes to referralChannel, where ReferralStateCollector takes it.
     */
    fun submitReferralNumber(referralNumber: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            profileUpdateUseCase.updateProfileAttributes(mapOf("referralUser" to referralNumber)).collect {
                withContext(coroutineDispatchers.mainDispatchers()) { ReferralNumberStateEmitter(this@ReferralNumberViewModel, it as ResponseState<*>)() }
            }
        }
    }
}
