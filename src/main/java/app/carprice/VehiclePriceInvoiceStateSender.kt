/*
 * Suspends while it emits the given response state into the view model's counterState flow.
 */
package app.carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceViewModel

suspend fun VehiclePriceInvoiceViewModel.VehiclePriceInvoiceStateSender(value: ResponseState<*>){
    counterState.emit(value)
}
