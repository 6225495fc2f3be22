/*
 * Loads locally cached content and publishes the information dialog entry whose serviceCategory is
 * operatorBill to the view model.
 */
package app.bill

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM

class ShowOperatorBillInfoLambda(
    private val viewModel: OperatorBillFragmentVM
) {

    suspend fun invoke() {
        val informationDialog = viewModel.informationDialog
        val entities = viewModel.contentSharedUseCase.getContentFromLocal()
            .informationDialogEntities
        // A missing list or no matching entry both yield a default InformationDialogEntity, so the
        // dialog value is always set.
        val entity = if (entities != null) {
            entities.firstOrNull { it.serviceCategory == "operatorBill" } ?: InformationDialogEntity()
        } else {
            InformationDialogEntity()
        }
        entity.toString()
        informationDialog.value = entity
    }
}
