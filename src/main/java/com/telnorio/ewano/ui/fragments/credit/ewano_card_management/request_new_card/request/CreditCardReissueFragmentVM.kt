/*
 * Backs the card reissue form. At creation it loads the stored profile credit info in the
 * background. On request it streams local credit info into cardInfo and paymentStatusEvents, and
 * fetches the reissue expense into reissueFeeEvents. Collectors started repeatedly by the fragment
 * are kept in Job fields and cancelled before restarting, so each runs once at a time. Alias
 * properties (tag, profileSharedUseCase, dispatchers, creditInfo, loadingState, loading) expose
 * the same values under other names to code given this view model.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.belbero.UserInfoEntity
import app.belbero.loadProfileCreditInfo
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.BelbeRoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreditCardReissueFragmentVM @Inject constructor(
    val profileUseCase: ProfileSharedUseCase,
    val profileAttrUseCase: ProfileAttrUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val creditUseCase: CreditUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * This holds the last total taken from a Success state. It stays 0 until the first one
     * arrives.
     */
    var reissueExpense: Long = 0
    var profileCreditInfo: ProfileCreditInfoEntity? = null

    val logTag: String = "CreditCardReissueFragmentVM"
    val tag: String get() = logTag
    val profileSharedUseCase: ProfileSharedUseCase get() = profileUseCase
    val dispatchers: CoroutineDispatchers get() = coroutineDispatchers

    /** The credit info that the reissue lambdas read and write; the same value as profileCreditInfo. */
    var creditInfo: ProfileCreditInfoEntity?
        get() = profileCreditInfo
        set(value) { profileCreditInfo = value }

    /** The total reissue amount the fragment last showed, used by the submit. */
    var amount: Long = 0

    val reasonText = MutableSharedFlow<String>()
    /** The card issuance request's state (loading, tracking code, error), from CreditStateCollector. */
    val requestEventState = MutableSharedFlow<app.belbero.RequestState>()
    val resultEventState = MutableSharedFlow<Pair<String, String>>()
    val resultEventState2 = MutableSharedFlow<ResponseState<*>>()
    val errorEventState = MutableSharedFlow<ResponseState<*>>()
    val errorEvents = errorEventState.asSharedFlow()
    val addressEventState = MutableSharedFlow<ResponseState<*>>()
    val addressEvents get() = addressEventState
    /**
     * This carries the user info for a submit to whoever collects submitEvents.
     */
    val submitEventState = MutableSharedFlow<UserInfoEntity>()
    val submitEvents = submitEventState.asSharedFlow()
    val messageEvents = MutableSharedFlow<String>()
    private val infoEvents = MutableSharedFlow<Int>()

    private val _paymentStatusEvents = MutableSharedFlow<Int>()
    val paymentStatusEvents = _paymentStatusEvents.asSharedFlow()

    private val _profileEvents = MutableSharedFlow<Int>()
    val profileEvents = _profileEvents.asSharedFlow()

    /**
     * Null means no address is chosen, and the fragment then keeps confirm disabled. Like any
     * StateFlow, setting an equal value again emits nothing.
     */
    val selectedAddress = MutableStateFlow<AddressDetailsEntity?>(null)

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()
    val loadingState get() = _isLoading
    val loading get() = isLoading

    private val _navigationEvents = MutableSharedFlow<Int>()
    val navigationEvents = _navigationEvents.asSharedFlow()

    /**
     * This is typed Any?, so the fragment passes whatever the local credit-info flow produced
     * straight to the card view.
     */
    private val _cardInfo = MutableStateFlow<Any?>(null)
    val cardInfo = _cardInfo.asStateFlow()

    /**
     * The "" start value is delivered to each new collector at once.
     */
    val amountText = MutableStateFlow("")
    /**
     * The fragment reloads the fee on 1 and ignores other values.
     */
    val reloadEvents = MutableSharedFlow<Int>()

    private val _reissueFeeEvents = MutableSharedFlow<Long>()
    val reissueFeeEvents = _reissueFeeEvents.asSharedFlow()

    private val _resultEvents = MutableSharedFlow<Int>()
    val resultEvents = _resultEvents.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // This runs on Dispatchers.Default, so profileCreditInfo (and creditInfo) read null
            // until the load finishes.
            profileCreditInfo = loadProfileCreditInfo(this@CreditCardReissueFragmentVM)
        }
    }

    private var creditInfoForCardsJob: Job? = null

    fun collectCreditInfoForCards(cards: ArrayList<Any>) {
        creditInfoForCardsJob?.cancel()
        creditInfoForCardsJob = viewModelScope.launch {
            // Each call replaces the previous collector inside viewModelScope, so repeated calls
            // from onStart keep a single collector running.
            profileAttrUseCase.getCreditInfoFromLocal().collect { creditInfo ->
                _cardInfo.value = creditInfo
            }
        }
    }

    /**
     * Each call starts a new collection without cancelling earlier ones, and every Success with a
     * total emits a fee again.
     */
    fun loadReissueExpense() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            creditUseCase.getReissueExpense().collect { state ->
                // The flow emits request states; the amount is the total of a Success's expenses.
                val amount = ((state as? ResponseState.Success<*>)?.data as? BelbeRoEntity)?.total ?: return@collect
                reissueExpense = amount
                _reissueFeeEvents.emit(amount)
            }
        }
    }

    private var profileFlowJob: Job? = null

    /**
     * Every emission of the stored profile becomes a 1, and the fragment answers by clearing its
     * address lists.
     */
    fun collectProfileFlow() {
        profileFlowJob?.cancel()
        profileFlowJob = viewModelScope.launch {
            profileUseCase.profileFromLocalFlow.collect {
                _profileEvents.emit(1)
            }
        }
    }

    /**
     * The null is set from viewModelScope, so on the main thread it lands before onStart's
     * collector supplies fresh card info.
     */
    fun clearLinkedCardPan() {
        viewModelScope.launch {
            _cardInfo.value = null
        }
    }

    private var creditInfoAndCollectJob: Job? = null

    /**
     * This reads the same local credit-info flow as collectCreditInfoForCards, but maps each
     * emission to a payment status of 1, which the fragment treats as "confirm enabled".
     */
    fun loadCreditInfoAndCollect() {
        creditInfoAndCollectJob?.cancel()
        creditInfoAndCollectJob = viewModelScope.launch {
            profileAttrUseCase.getCreditInfoFromLocal().collect {
                _paymentStatusEvents.emit(1)
            }
        }
    }

    /**
     * Set from viewModelScope on the main dispatcher; the fragment's isLoading collector then
     * hides content and locks the button and back press.
     */
    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            _isLoading.value = loading
        }
    }
}
