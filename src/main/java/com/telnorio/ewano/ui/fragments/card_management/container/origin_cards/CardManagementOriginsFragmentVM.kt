/*
 * Runs origin-card operations from BankCardCrudUseCase in coroutines on viewModelScope and passes
 * results to the fragment. Three shared flows, each built with no replay, carry the error flag,
 * the card list and the loading flag, and the fragment subscribes to them.
 */
package com.telnorio.ewano.ui.fragments.card_management.container.origin_cards

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

@HiltViewModel
class CardManagementOriginsFragmentVM @Inject constructor(
    private val bankCardCrudUseCase: BankCardCrudUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel() {

    private val logTag = "CardManagementOriginsFragmentVM"

    // Error mode switches shown to the user
    private val uiEventSharedFlow = MutableSharedFlow<Boolean>()
    val uiEventFlow = uiEventSharedFlow.asSharedFlow()

    private val cardsSharedFlow = MutableSharedFlow<List<BankCardEntity>>()
    val cardsFlow = cardsSharedFlow.asSharedFlow()

    // Loading states of the card operations
    private val loadingSharedFlow = MutableSharedFlow<Boolean>()
    val loadingFlow = loadingSharedFlow.asSharedFlow()

    fun loadCardsFromUseCase() {
        // Each call launches its own coroutine, so overlapping loads emit in the order they
        // finish. With no buffer, emit suspends until the current collectors receive the list, and
        // with no collector the list is dropped.
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            cardsSharedFlow.emit(bankCardCrudUseCase.getBankCards())
        }
    }

    fun setDefaultBankCard(defaultBankCard: BankCardEntity) {
        // Nothing is emitted afterwards, so the list on screen shows this change only after a
        // later loadCardsFromUseCase.
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            bankCardCrudUseCase.setDefaultBankCard(defaultBankCard)
        }
    }

    fun deleteBankCard(card: BankCardEntity) {
        // As with the default update, the deletion shows in the fragment's list only after another
        // load.
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            bankCardCrudUseCase.deleteBankCard(card)
        }
    }
}
