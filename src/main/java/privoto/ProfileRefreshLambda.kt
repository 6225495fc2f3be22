/*
 * Collects the same local profile flow as the tag-1 collector, but hands each value to a collector
 * tagged 2.
 */
package privoto

import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM
import kotlinx.coroutines.CoroutineScope

class ProfileRefreshLambda(private val vm: PrivoToPDPPrePaymentFragmentVM) {

    suspend operator fun invoke(scope: CoroutineScope) {
        vm.profileSharedUseCase.profileFromLocalFlow.collect(PrivoToCollector(vm, 2))
    }
}
