/*
 * Fetches the latest violation inquiry for the current plate and publishes each result on
 * inquiryState.
 */
package app.dravirex.lambdas

import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM

suspend fun loadLastViolationInquiry(viewModel: CarServiceVM) {
    viewModel.plateItem.toString()
    viewModel.draviRexUseCase.getLastDraviRexInquiry(
        viewModel.plateItem?.plate?.id.orEmpty()
    ).collect(CarServiceCollector(viewModel, 2))
}
