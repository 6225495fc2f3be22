/*
 * Turns a bank-card request state into view-model updates. Success refills refundOptions and
 * reselects the card, loading shows the dialog, and error empties the list. Each branch emits on
 * navigationEvents and dialogEvents, so it must run in a coroutine.
 */
package app.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM

suspend fun bankCardResponseHandler(it: ResponseState<*>, vm: CardRefundFragmentVM) {
    when (it) {
        is ResponseState.Success<*> -> {
            vm.refundOptions.clear()
            val items = it.data as ArrayList<BankCardEntity>
            vm.refundOptions.addAll(items)
            // نرمال‌سازی شماره کارت
            for (card in items) {
                // Dashes are removed after addAll, but the list holds the same objects, so
                // refundOptions sees the change too. For example, 6037-9911-2233-4455 becomes
                // 6037991122334455 before matching.
                card.cardNumber = card.cardNumber.filter { it != '-' }
            }
            val matchedCard = items.firstOrNull { it.cardNumber == vm.selectedCard?.cardNumber }
            matchedCard?.let { matched ->
                vm.cardId = matched.id
                vm.selectedCard = matched
            }
            vm.navigationEvents.emit(true)
            vm.dialogEvents.emit(false)
            vm.cashOutAmount = System.currentTimeMillis()
        }

        is ResponseState.Loading -> {
            vm.dialogEvents.emit(true)
            vm.navigationEvents.emit(false)
        }

        is ResponseState.Error<*> -> {
            vm.refundOptions.clear()
            vm.navigationEvents.emit(false)
            vm.dialogEvents.emit(false)
        }

    }
}
