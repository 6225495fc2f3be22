/*
 * Suspending block that collects the view model's payment state flow and routes each state to a
 * PackagesStateCollector for the fragment.
 */
package app.packages

import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import kotlinx.coroutines.CoroutineScope

class PackagesStateObserver(private val fragment: PackagesPLPFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.paymentState.collect(
            PackagesStateCollector(fragment))
    }
}
