package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CardRegistrationContainerVM @Inject constructor(
    private val profileUpdateUseCase: ProfileUpdateUseCase,
    private val profileAttrUseCase: ProfileAttrUseCase,
    val creditUseCase: CreditUseCase,
    private val profileSharedUseCase: ProfileSharedUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Index of the visible step, kept across view recreation because it lives in the view model.
     */
    val currentPage = MutableStateFlow(0)
    val errorMessage = MutableStateFlow("")
    private var balancesJob: Job? = null
    /**
     * No replay buffer: events emitted while nothing collects are dropped, and emit suspends until
     * collectors receive it.
     */
    val events = MutableSharedFlow<Event>()

    init {
        balancesJob?.cancel()
        // Starts the wallet balance fetch once per view model; loading state and balances are
        // reported through events.
        balancesJob = viewModelScope.launch {
            walletBalanceUseCase.invoke(Unit).collect { response ->
                when (response) {
                    is ApiResponse.Error -> {

                    }

                    ApiResponse.Loading -> {
                        events.emit(Event.IsLoading(true))
                    }

                    is ApiResponse.Success -> {
                        events.emit(Event.IsLoading(false))
                        events.emit(Event.FetchLinkedCardPan(response.data.response))
                    }

                    ApiResponse.IOError -> {
                        events.emit(Event.IsLoading(false))
                    }
                }
            }

        }
    }

    /**
     * Cancels the balance fetch (or an earlier submit) so only one job uses balancesJob at a time.
     */
    fun processBalances(balances: ArrayList<String>) {
        balancesJob?.cancel()

        // Runs on the IO dispatcher with a supervisor job so a failing child does not cancel the
        // view model scope.
        balancesJob = viewModelScope.launch(
            coroutineDispatchers.ioDispatchersWithSupervisorJob()
        ) {

            creditUseCase.submitCardIssuance(
                issuanceRequestInfo = IssuanceRequestInfo(
                    paymentBalances = balances
                )
            ).collect {
                // Only a Success is turned into SubmitIssuanceRequest, which the fragment answers
                // by opening the done screen.
                when (it) {
                    is ApiResponse.Error -> {
                        events.emit(Event.IsLoading(true))
                        events.emit(Event.Error(it.error))
                    }

                    ApiResponse.Loading -> {
                        events.emit(Event.IsLoading(true))
                    }

                    is ApiResponse.Success -> {
                        events.emit(Event.SubmitIssuanceRequest(it.data.response))
                        events.emit(Event.IsLoading(true))
                    }

                    ApiResponse.IOError -> {

                    }
                }
            }

        }
    }

    sealed class Event {
        class SubmitIssuanceRequest(val data: String?) : Event()

        class IsLoading(val state: Boolean) : Event()

        class Error(val message: MutableList<APIError>?) : Event()

        class FetchLinkedCardPan(val data: List<GetWalletBalanceResponse>?) : Event()
    }
}
