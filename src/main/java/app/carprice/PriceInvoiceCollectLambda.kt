/*
 * Forwards each value of the view model's events flow to an AddPlateEventCollector; the call
 * suspends until that flow ends or is cancelled.
 */
package app.carprice

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceFragment

class PriceInvoiceCollectLambda(private val fragment: VehiclePriceInvoiceFragment): suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val shared = fragment.viewModel.events
        shared.collect(AddPlateEventCollector(fragment, 18))
    }
}
