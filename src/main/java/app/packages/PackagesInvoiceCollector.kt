/*
 * Suspending block that collects the fragment view model's invoice state flow into a
 * FlowCaseCollector set up with the fragment and case 25.
 */
package app.packages

import collectors.FlowCaseCollector
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import kotlinx.coroutines.CoroutineScope

class PackagesInvoiceCollector(private val fragment: PackagesPLPFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.invoiceState.collect(
            FlowCaseCollector(fragment, 25))
    }
}
