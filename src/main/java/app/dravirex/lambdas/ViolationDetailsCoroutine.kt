/*
 * Requests violation details for the current plate's id and msisdn. A null type filter becomes an
 * empty array, and results feed detailsState.
 */
package app.dravirex.lambdas

import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM

suspend fun violationDetails(viewModel: CarServiceVM, types: Array<String>?) {
    viewModel.draviRexUseCase.getAllCarViolationsDetail(
        viewModel.plateItem?.plate?.id.orEmpty(),
        viewModel.plateItem?.plate?.msisdn.orEmpty(),
        types ?: arrayOf(),
    ).collect(CarServiceCollector(viewModel, 1))
}
