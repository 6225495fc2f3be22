/*
 * Publishes the first locally stored information dialog whose serviceCategory is "drivingLicense"
 * to informationDialogState. If the list is null or has no match, it publishes a default
 * InformationDialogEntity instead.
 */
package app.drivinglicense.callbacks

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM

suspend fun loadDrivingLicenseDialogInfo(viewModel: DrivingLicenseFragmentVM) {
    viewModel.informationDialogState.emit(
        viewModel.contentSharedUseCase.getContentFromLocal()
            .informationDialogEntities?.find { it.serviceCategory == "drivingLicense" }
            ?: InformationDialogEntity()
    )
}
