package app.carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

// Each loaded list goes into the view model list that its picker sheet reads in
// VehicleInfoClickAction (model sheet: colors, year sheet: vehicleTypes, type sheet: models,
// colour sheet: years); loading and error states leave the lists as they are. Every state also goes
// to the screen (VehicleInfoViewModel.publish*State), which shows the field loading meanwhile.

private fun loadedItems(result: Any?): List<Any>? =
    ((result as? ResponseState.Success<*>)?.data as? List<*>)?.filterNotNull()

suspend fun updateModelOptions(viewModel: VehicleInfoViewModel, result: Any?) {
    viewModel.publishModelState(result)
    loadedItems(result)?.let { viewModel.colors = it }
}

suspend fun updateYearState(viewModel: VehicleInfoViewModel, result: Any?) {
    viewModel.publishYearState(result)
    loadedItems(result)?.let {
        viewModel.vehicleTypes.clear()
        viewModel.vehicleTypes.addAll(it)
    }
}

suspend fun updateVehicleTypeState(viewModel: VehicleInfoViewModel, result: Any?) {
    viewModel.publishTypeState(result)
    loadedItems(result)?.let { viewModel.models = ArrayList(it) }
}

suspend fun updateColorOptions(viewModel: VehicleInfoViewModel, result: Any?) {
    viewModel.publishColorState(result)
    loadedItems(result)?.let { viewModel.years = it }
}
