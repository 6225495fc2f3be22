/*
 * Sends the submit request body through shayradUseCase and passes each emitted value to an
 * ActionCallback built with case 1, suspending until the flow completes.
 */
package app.drivinglicense.callbacks

import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM

suspend fun submitDrivingLicenseRequest(viewModel: DrivingLicenseFragmentVM, body: ShayradSubmitRequestBody) = viewModel.shayradUseCase.submitDrivingLicense(body).collect(ActionCallback(viewModel, 1))
