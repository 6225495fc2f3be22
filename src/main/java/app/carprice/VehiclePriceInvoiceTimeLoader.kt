/*
 * Collects the time use case's flow, passing each emitted state to VehiclePriceInvoiceEmitter.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceViewModel

suspend fun VehiclePriceInvoiceViewModel.VehiclePriceInvoiceTimeLoader(){
    timeUseCase.getTime().collect(VehiclePriceInvoiceEmitter(this))
}
