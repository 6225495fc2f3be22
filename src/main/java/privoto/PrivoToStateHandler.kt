/*
 * When run, it copies a non-null id from the response's gift data into the view model's amount.
 * Only then does it emit the whole state to mutableResults, so observers of that state read the
 * updated amount.
 */
package privoto

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.gift.GiftDataResultEntity
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM
import kotlinx.coroutines.CoroutineScope

class PrivoToStateHandler(private val state:ResponseState<*>,private val vm:PrivoToPDPPrePaymentFragmentVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val entity=state.data as GiftDataResultEntity?
        if (entity != null) {
            entity.id?.let { vm.amount=it }
        }
        vm.mutableResults.emit(state)
    }
}
