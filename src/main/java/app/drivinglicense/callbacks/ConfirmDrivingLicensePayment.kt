package app.drivinglicense.callbacks

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM

/**
 * Uses the current inputOneState value at call time; results are routed through ActionCallback
 * case 0.
 */
suspend fun confirmDrivingLicensePayment(viewModel: DrivingLicenseFragmentVM, nationalCode: String, body: PaymentConfirmUsedBalances) = viewModel.shayradUseCase.confirmDrivingLicense(nationalCode, body, viewModel.inputOneState.value).collect(ActionCallback(viewModel, 0))
