package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.DestinationBanCardFullNameEntity
import com.telnorio.ewano.core.data.source.entity.other.CardTransferModel
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the destination card owner lookup (mode 1): loading drives isLoading, a found owner
 * is published with the destination card's bank name and the transfer goes on to its confirmation
 * page, an error goes to the dialog events.
 */
class AddHubCardCollector(
    private val vm: CardTransferFragmentVM,
    @Suppress("unused") private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (val state = value as ResponseState<*>) {
            is ResponseState.Loading -> vm.isLoading.value = true
            is ResponseState.Success<*> -> {
                vm.isLoading.value = false
                val owner = (state.data as DestinationBanCardFullNameEntity?)?.fullName
                vm.bankNameAndOwner.value =
                    Pair(vm.configBanksUseCase.getBankName(vm.getCardNumberInput), owner)
                // The owner found, the transfer goes on to its confirmation page (as CardTransferFragmentCollector's kind 4 builds it).
                vm.confirmEvents.emit(CardTransferModel(vm.lastValue, vm.bankTitle, owner.orEmpty(), vm.getCardNumberInput,
                    vm.amountInput.value, vm.expiryPair ?: Pair("", ""), vm.descriptionInput.value, vm.isSaveCardChecked, cardsRequestTime = vm.lastOtpTime))
            }
            is ResponseState.Error<*> -> {
                vm.isLoading.value = false
                @Suppress("UNCHECKED_CAST")
                vm.dialogEvents.emit(state as ResponseState<Any?>)
            }
        }
    }
}
