package app.packages

import collectors.IndexedFlowCollector
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragmentVM
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend function type object that streams packages for one number, brand and type into the view
 * model's shared collector.
 */
class PackagesFetchLambda(
    private val vm: PackagesPLPFragmentVM,
    private val msisdn: String,
    private val brand: String,
    private val type: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collection suspends until the repository flow completes, so the launching coroutine stays
     * busy for that whole time.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Results go to the shared collector, case 19, together with the view model and the launching scope.
        vm.packagesRepository.getAllPackages(msisdn, brand, type).collect(IndexedFlowCollector(19, vm, scope))
    }
}
