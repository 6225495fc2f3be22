/*
 * Turns the response states of the time request into the view model's textState. A success writes
 * the entity's local time, an error writes the last stored time from timeUseCase, and loading or
 * any value that is not a ResponseState leaves the text unchanged.
 */
package app.carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class VehiclePriceInvoiceEmitter(val viewModel: VehiclePriceInvoiceViewModel):FlowCollector<Any?>{

    override suspend fun  emit(value: Any?){
        when(value){
            is ResponseState.Success<*> -> {
                Objects.toString(value.data)
                // A null data or null localTime still produces text: the template turns it into
                // the string "null".
                viewModel.textState.value = "${(value.data as AllTimeEntity?)?.localTime}"
            }
            is ResponseState.Loading -> {

            }
            is ResponseState.Error<*> -> {
                Objects.toString(value.localException)
                // Falls back to the last known time when the request fails.
                viewModel.textState.value =  viewModel.timeUseCase.getLastSTime()
            }
        }
    }

}
