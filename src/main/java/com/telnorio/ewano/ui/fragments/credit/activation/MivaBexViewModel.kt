package com.telnorio.ewano.ui.fragments.credit.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.credit.ProfileFromLocalCollector
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class MivaBexViewModel @Inject constructor(
    val profileUseCase: ProfileSharedUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Starts from a default entity.
     */
    val  profileInfo = MutableStateFlow(ProfileCreditInfoEntity())

    /**
     * State hoisting of some components
     */
    val cardNumber = MutableStateFlow("")
    val expiryDate = MutableStateFlow("")
    val cvv = MutableStateFlow("")

    /**
     * Validation of inputs
     */
    val isFormValid = combine(
        cardNumber, expiryDate, cvv
    ) { cardNumber, expiryDate, cvv ->
        expiryDate.isNullOrEmpty()
    }

    /** The form's validity as the loading button's enabled state (app.credit.LoadingFlagCollector). */
    val buttonEnabled get() = isFormValid

    /**
     * Reads the stored profile (app.credit.ProfileFromLocalCollector); each profile reaches
     * mutableNavigation.
     */
    fun getProfileFromLocalDb(){
        viewModelScope.launch {
            ProfileFromLocalCollector(this@MivaBexViewModel).invoke()
        }
    }

    /** The activation results (app.credit.ActiveCreditCollector through MivaBexViewModelCollector 0). */
    val mutableMessage = MutableSharedFlow<ResponseState<*>>()

    /** The stored profile (app.credit.ProfileFromLocalCollector through MivaBexViewModelCollector 1). */
    val mutableNavigation = MutableSharedFlow<ProfileEntity>()

    /** The places and address the screen shows, as MivaBexCollector copies them from the profile. */
    val birthPlace = MutableStateFlow("")
    val ssnPlace = MutableStateFlow("")
    val creditAddress = MutableStateFlow("")

    /** The dispatchers under the name app.credit.MivaBexAction uses. */
    val dispatchers get() = coroutineDispatchers

    /**
     * Navigation
     */
    private val _events: MutableSharedFlow<MivaBexNavigationState> = MutableSharedFlow()
    val navigation: SharedFlow<MivaBexNavigationState> = _events.asSharedFlow()

    /**
     * Message
     */
    private val _message: MutableSharedFlow<MivaBexActionsMessage> = MutableSharedFlow()
    val message: SharedFlow<MivaBexActionsMessage> = _message.asSharedFlow()

    fun eventManageMessage(action: MivaBexActionsMessage) {
        viewModelScope.launch {
            _message.emit(action)
        }
    }

    fun eventManageNavigation(action: MivaBexNavigationState) {
        // Each event is emitted in its own coroutine, so callers never block even when no
        // collector is active.
        viewModelScope.launch {
            _events.emit(action)
        }
    }

}
