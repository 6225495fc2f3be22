/*
 * Emits a single response state into the view model's creditInfoUpdates, and the caller suspends
 * until the emit returns.
 */
package app.ui.cardaddress

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressVM

class ResponseStateEmitter(
    private val vm: CardAddressVM,
    private val state: ResponseState<*>,
) {
    suspend fun emit() {
        vm.creditInfoUpdates.emit(state)
    }
}
