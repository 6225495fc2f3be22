/*
 * Suspending block that collects the repository's package history flow, passing each value to a
 * FlowCaseCollector set up with the view model and case 24.
 */
package app.packages

import collectors.FlowCaseCollector
import com.telnorio.ewano.ui.fragments.packages.PackagesFragmentVM
import kotlinx.coroutines.CoroutineScope

class PackageHistoryCollector(private val vm: PackagesFragmentVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.repo.getPackageHistory().collect(
            FlowCaseCollector(vm, 24))
    }
}
