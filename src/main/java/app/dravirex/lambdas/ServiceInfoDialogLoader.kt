/*
 * Looks up the information dialog for one service category in locally cached content and publishes
 * it on dialogState.
 */
package app.dravirex.lambdas

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM

suspend fun loadServiceInfoDialog(viewModel: CarServiceVM, serviceCategory: String) {
    val entities = viewModel.contentSharedUseCase.getContentFromLocal().informationDialogEntities
    // A missing list and a missing match both emit an empty InformationDialogEntity, so each call
    // emits exactly one value.
    if (entities == null) {
        viewModel.dialogState.emit(InformationDialogEntity())
        return
    }
    // If several entries share the category, the first one is used.
    val match = entities.firstOrNull { it.serviceCategory == serviceCategory }
    match.toString()
    viewModel.dialogState.emit(match ?: InformationDialogEntity())
}
