/*
 * Holds one response state given at construction and, when run, emits it unchanged to the
 * card-transfer view model's dialogEvents flow.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM
import java.util.Objects

/**
 * Отправляет ответ в dialogEvents.
 */
class CardTransferResponseEmitter(
    private val vm: CardTransferFragmentVM,
    private val response: ResponseState<*>,
) {
    suspend fun run() {
        vm.dialogEvents.emit(response)
        Objects.toString(response)
    }
}
