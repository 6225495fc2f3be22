/*
 * Collects the remote profile flow into the response collector under case 1, suspending until that
 * flow completes.
 */
package app.packages

import app.packages.PlpResponseCollector as PackagesFlowCollector
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragmentVM
import kotlinx.coroutines.CoroutineScope

class ProfileFetchLambda(private val vm: PackagesPLPFragmentVM) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.profileRepository.getProfileFromRemote().collect(PackagesFlowCollector(vm, 1))
    }

}
