/*
 * Builds a new bank card request from the view model's flows and passes each state it emits to
 * BalanceStateCollector.
 */
package app.balance

import app.helpers.extractDigitsNormalized
import app.ui.dialog.formatExpireDate
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.NewOriginBankCardRequest
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

internal suspend fun addBankCardLambda(vm: CardBalanceFragmentVM) {
        vm.crudUseCase.addOriginBankCard(
            NewOriginBankCardRequest().apply {
                cardNumber = vm.cardNumberFlow.value
                expireDate = vm.pinFlow.value.let { pin ->
                    val inputYear = pin.substring(0, 2) + pin.takeLast(2)
                    val englishExpireDate = inputYear.extractDigitsNormalized()
                    formatExpireDate(englishExpireDate)
                }

                save = vm.loadingFlow.value
            }
        ).collect(BalanceStateCollector(vm, 0))
    }
