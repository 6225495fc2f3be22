/*
 * Forwards an IPG submission response, unchanged, to the view model's amountEvents flow.
 */
package app.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.SubmitIpgEntity
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM

class WalletIpgResponseHandler(
    private val response: ResponseState<*>,
    private val vm: WalletIncreaseFragmentVM
) {
    suspend operator fun invoke() {
        // A null data value casts to null, but non-null data of another type throws
        // ClassCastException before anything is emitted.
        val data = response.data as SubmitIpgEntity?
        data?.paymentId
        vm.amountEvents.emit(response)
        data?.let { it.paymentId }
        data?.let { it.ipgUrl }
    }
}
