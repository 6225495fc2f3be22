package app.carprice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.o0_2
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceFragment

/**
 * Ties event collection to the lifecycle returned by fragment.t().
 */
class PriceInvoiceLifecycleLambda(private val fragment: VehiclePriceInvoiceFragment) : suspend c9.C.() -> Unit {
    override suspend fun invoke(scope: c9.C) {
        // PriceInvoiceCollectLambda is run only while the lifecycle is at least STARTED.
        o0_2.p(fragment.t(), Lifecycle.State.STARTED, PriceInvoiceCollectLambda(fragment))
    }
}
