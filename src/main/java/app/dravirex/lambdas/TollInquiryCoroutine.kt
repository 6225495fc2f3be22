/*
 * Runs a toll inquiry for the code, sending null as empty, and feeds results to paymentState.
 */
package app.dravirex.lambdas

import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM

suspend fun tollInquiry(viewModel: CarServiceVM, tollCode: String?) {
    viewModel.evriNexUseCase.evriNexInquiry(tollCode.orEmpty())
        .collect(CarServiceCollector(viewModel, 0))
}
