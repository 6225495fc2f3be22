/*
 * Collects the locally stored profile flow from the shared profile use case into a collector
 * tagged 1.
 */
package privoto

import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM
import kotlinx.coroutines.CoroutineScope

class ProfileLocalLambda(private val vm: PrivoToPDPPrePaymentFragmentVM) {

    suspend operator fun invoke(scope: CoroutineScope) {
        vm.profileSharedUseCase.profileFromLocalFlow.collect(PrivoToCollector(vm, 1))
    }
}
