package app.carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

// Each loaded list goes into the view model list that its picker sheet reads in
// VehicleInfoClickAction (model sheet: colors, year sheet: vehicleTypes, type sheet: models,
// colour sheet: years); loading and error states leave the lists as they are.

private fun loadedItems(result: Any?): List<Any>? =
    ((result as? ResponseState.Success<*>)?.data as? List<*>)?.filterNotNull()

fun updateModelOptions(viewModel: VehicleInfoViewModel, result: Any?) {
    loadedItems(result)?.let { viewModel.colors = it }
}

fun updateYearState(viewModel: VehicleInfoViewModel, result: Any?) {
    loadedItems(result)?.let {
        viewModel.vehicleTypes.clear()
        viewModel.vehicleTypes.addAll(it)
    }
}

fun updateVehicleTypeState(viewModel: VehicleInfoViewModel, result: Any?) {
    loadedItems(result)?.let { viewModel.models = ArrayList(it) }
}

fun updateColorOptions(viewModel: VehicleInfoViewModel, result: Any?) {
    loadedItems(result)?.let { viewModel.years = it }
}
