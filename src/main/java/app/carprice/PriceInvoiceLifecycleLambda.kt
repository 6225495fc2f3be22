/*
 * Ties event collection to the view lifecycle: repeatOnLifecycle starts PriceInvoiceCollectLambda
 * each time the view reaches STARTED and cancels it when the view drops below STARTED.
 */
package app.carprice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceFragment

class PriceInvoiceLifecycleLambda(private val fragment: VehiclePriceInvoiceFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, PriceInvoiceCollectLambda(fragment))
    }
}
