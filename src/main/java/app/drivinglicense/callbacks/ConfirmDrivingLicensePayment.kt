package app.drivinglicense.callbacks

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM

/**
 * Sends the owner's mobile number (inputTwoState at call time) as the msisdn; results are routed
 * through ActionCallback case 0.
 */
suspend fun confirmDrivingLicensePayment(viewModel: DrivingLicenseFragmentVM, nationalCode: String, body: PaymentConfirmUsedBalances) = viewModel.shayradUseCase.confirmDrivingLicense(nationalCode, body, viewModel.inputTwoState.value).collect(ActionCallback(viewModel, 0))
