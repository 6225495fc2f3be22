/*
 * Collects the purchase flow for one gift from the view model's buy-gift use case into a collector
 * tagged 0; giftId must be non-null when invoked, or the !! throws.
 */
package privoto

import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM
import kotlinx.coroutines.CoroutineScope

class BuyGiftLambda(private val vm: PrivoToPDPPrePaymentFragmentVM, private val giftId: String?) {

    suspend operator fun invoke(scope: CoroutineScope) {
        vm.buyGiftUseCase.buyGift(giftId!!).collect(PrivoToCollector(vm, 0))
    }
}
