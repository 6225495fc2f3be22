/*
 * Emits the carPrice information dialog from locally stored content into the view model's
 * dialogState, or an empty default InformationDialogEntity when the list is null or has no match.
 */
package app.carprice

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceViewModel

internal suspend fun loadCarPriceDialog(model: VehiclePriceViewModel) {
    val dialog = model.dialogState
    model.contentSharedUseCase.getContentFromLocal()
        .informationDialogEntities?.firstOrNull { BundleHelper.isServiceCategory(it, "carPrice") }
        ?.let { dialog.emit(it) } ?: dialog.emit(InformationDialogEntity())
}
