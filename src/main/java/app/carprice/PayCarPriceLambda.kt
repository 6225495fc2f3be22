/*
 * Runs the car-price payment use case with the submit and confirm bodies, and collects the
 * resulting flow with an AddPlateEventCollector bound to the invoice view model.
 */
package app.carprice

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceViewModel

internal suspend fun collectPayCarPrice(
    model: VehiclePriceInvoiceViewModel,
    submitBody: SubmitCarPriceRequestBody,
    confirmBody: ConfirmCarPriceRequestBody,
) {
    // Suspends until the payment flow completes.
    model.payCarPriceUseCase.payCarPrice(submitBody, confirmBody)
        .collect(AddPlateEventCollector(model, 19))
}
