/*
 * Holds the state of a screen that picks a bank card and asks for the IBN of a card number.
 * Construction reads the wage and the IBN pan list once and launches an initial load. loadCards
 * and the other public launchers start their work in the view model scope on the IO dispatcher.
 * fetchCards replaces the card list and publishes the chosen card, and requestIbn forwards each
 * state of the IBN request to cardEventFlow.
 */
package com.telnorio.ewano.ui.fragments.ibn

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.bankCard.IbnCardNumberUseCase

import unnamed.BaseViewModel
import unnamed.CoroutineUtils
import unnamed.FlowOperator
import unnamed.FlowUtils
import unnamed.SharedFlowView
import unnamed.StartInitialLoad
import unnamed.StateFlowView
import unnamed.SubmitCardRequest
import unnamed.UpdateLoadingState

class GetIbnViewModel(
    private val bankCardUseCase: BankCardCrudUseCase,
    private val contentSharedUseCase: ContentSharedUseCase,
    private val ibnCardNumberUseCase: IbnCardNumberUseCase,
    private val bankCardCrudUseCase: BankCardCrudUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel() {

    private val TAG = GetIbnViewModel::class.java.name

    val cardNumberState = CoroutineUtils.mutableStateFlow<BankCardEntity?>(null)
    val panInput = CoroutineUtils.mutableStateFlow("")
    val panInputFlow = FlowOperator(panInput, 5)
    private val cardEventChannel = FlowUtils.createEventFlow(0, null, 7)
    val cardEventFlow = SharedFlowView(cardEventChannel)
    /**
     * fetchCards holds this list's own lock while it replaces the contents, so a reader that takes
     * the same lock sees either the old list or the new one, never a half-filled one.
     */
    val cards = ArrayList<BankCardEntity>()
    /**
     * True only while fetchCards waits for the card list and applies it.
     */
    var isFetching = false
    /**
     * When set, it wins over the default card every time the list is reloaded.
     */
    var selectedCard: BankCardEntity? = null
    private val dialogEventChannel = FlowUtils.createEventFlow(0, null, 7)
    val dialogEventFlow = SharedFlowView(dialogEventChannel)
    private var pendingResult: Any? = null
    val wage: String = ibnCardNumberUseCase.getWage()
    val ibnPanList = ibnCardNumberUseCase.getIBNPanList()
    private val dialogState = CoroutineUtils.mutableStateFlow(InformationDialogEntity())
    val dialogFlow = StateFlowView(dialogState)

    init {
        CoroutineUtils.launch(CoroutineUtils.viewModelScopeOf(this), null, 0, StartInitialLoad(this, null), 3)
    }



    fun submitCard(pan: String, id: String, usedBalances: String) {
       CoroutineUtils.launch(CoroutineUtils.viewModelScopeOf(this), coroutineDispatchers.ioDispatchers(), 0, SubmitCardRequest(this, pan, id, usedBalances, null), 2)

    }

    /**
     * Null when the list is empty or no card is flagged default. If several cards are default, the
     * first in list order wins.
     */
    fun getDefaultCard(): BankCardEntity? = cards.firstOrNull { it.isDefault }

    fun setLoading(value: Boolean) {
        CoroutineUtils.launch(CoroutineUtils.viewModelScopeOf(this), coroutineDispatchers.ioDispatchers(), 0, UpdateLoadingState(value, this, null), 2)

    }

    /** The bank cards into cards; the chosen card (else the default one) into cardNumberState. */
    internal suspend fun fetchCards(forceRemote: Boolean) {
        isFetching = true
        val fetched = bankCardCrudUseCase.getBankCards(forceRemote)
        synchronized(cards) {
            cards.clear()
            cards.addAll(fetched)
            // Example: cards A (not default) and B (default) with no selected card publish B. With
            // A selected, A is published even though B is the default. With neither, null is
            // published.
            cardNumberState.value = selectedCard ?: getDefaultCard()
        }
        isFetching = false
    }

    fun loadCards(forceRemote: Boolean) {
        // Each call starts its own coroutine, so two loads can overlap. The lock in fetchCards
        // keeps their list swaps from interleaving.
        CoroutineUtils.launch(CoroutineUtils.viewModelScopeOf(this), coroutineDispatchers.ioDispatchers(), 0, { fetchCards(forceRemote) }, 2)
    }

    /** The IBN request's states go out as card events. */
    internal suspend fun requestIbn(pan: String, id: String) =
        ibnCardNumberUseCase.getIbnFromCardNumber(pan, id).collect { cardEventChannel.emit(it) }
}
