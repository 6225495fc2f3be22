package com.telnorio.ewano.ui.fragments.credit.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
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
     * Starts from a default entity; only the amount is replaced once a balance result arrives.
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

    fun getProfileFromLocalDb(){
        viewModelScope.launch {
            val data = profileUseCase.getProfileFromLocalDb()
            // expiryDate starts empty and is set only from outside this class, so the balance
            // request is skipped once a value has been set.
            if(expiryDate.value.isNullOrEmpty()){
                walletBalanceUseCase.getClubBalance(
                    SetBalanceRequest(
                        GetBalanceRequestOTP(
                            ewano = data
                        )
                    )
                ).collect {
                    when (it) {
                        is WalletBalanceResult.Result -> {
                            // A result with null data leaves the shown amount unchanged.
                            it.result.data?.let {
                                profileInfo.value = profileInfo.value.copy(
                                    amount = it
                                )
                            }

                        }

                        is WalletBalanceResult.Error -> {
                            // A null error message becomes the literal text "null" through
                            // toString().
                            eventManageMessage(
                                MivaBexActionsMessage.ShowToast(
                                    text = it.message.toString()
                                )
                            )
                        }
                    }

                }
            }


        }

    }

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
