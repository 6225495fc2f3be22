/*
 * Holds the step index and the issuance outcomes for the card registration container. The
 * fragment's pager follows currentPage, and the fragment turns a submit request on events into the
 * done screen. A single job slot first runs the linked card pan fetch started at creation, and
 * processBalances replaces it with the purchase run.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import card.issuance.IssuancePurchaseCollector
import card.issuance.fetchLinkedCardPan
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.LocalException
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
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Starts at 0, the personal info step.
     */
    val currentPage = MutableStateFlow(0)
    /**
     * Starts empty; filled by the linked card pan fetch.
     */
    val errorMessage = MutableStateFlow("")
    /**
     * Tracks one job at a time, either the pan fetch or a purchase run.
     */
    private var balancesJob: Job? = null
    /**
     * Has no replay, so an event emitted while nothing collects is lost.
     */
    val events = MutableSharedFlow<Any>()

    /** The step index the pager shows; the split-out step collector reads it under this name. */
    val currentStep get() = currentPage

    /** The issuance states, as the split-out registration collector reads them. */
    val registrationState get() = events

    init {
        balancesJob?.cancel()
        // Reads the linked card's pan once per view model; fetchLinkedCardPan reports it through
        // errorMessage.
        balancesJob = viewModelScope.launch {
            fetchLinkedCardPan(this@CardRegistrationContainerVM)
        }
    }

    /**
     * Same as processBalances under another name.
     */
    fun applyUsedBalances(balances: ArrayList<String>) = processBalances(balances)

    fun processBalances(balances: ArrayList<String>) {
        // Cancels a still-running pan fetch or an earlier purchase, so only the latest balances
        // are processed.
        balancesJob?.cancel()

        balancesJob = viewModelScope.launch(
            coroutineDispatchers.ioDispatchersWithSupervisorJob()
        ) {

            IssuancePurchaseCollector(this@CardRegistrationContainerVM, balances)()
        }
    }

    /**
     * The container fragment acts only on SubmitIssuanceRequest and ignores the other events.
     */
    sealed class Event {
        class SubmitIssuanceRequest(val data: String?) : Event()

        class IsLoading(val state: Boolean) : Event()

        class Error(val message: LocalException?) : Event()

        class FetchLinkedCardPan(val data: String?) : Event()
    }
}
