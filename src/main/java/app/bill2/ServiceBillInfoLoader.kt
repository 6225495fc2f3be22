/*
 * Reads the locally stored content and emits exactly one information dialog entity into the view
 * model's info state. The emitted entity is the first entry for which
 * BundleHelper.isServiceCategory(entry, "serviceBill") holds, or a fresh empty
 * InformationDialogEntity.
 */
package app.bill2

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM

class ServiceBillInfoLoader(private val viewModel: ServiceBillFragmentVM) {
    suspend fun load() {
        val contentEntity = viewModel.contentSharedUseCase.getContentFromLocal()
        val list = contentEntity.informationDialogEntities
        // A null list returns early with an empty entity, so observers of the info state always
        // receive a value.
        if (list == null) {
            val empty = InformationDialogEntity()
            viewModel.mutableInfoState.emit(empty)
            return
        }
        // Entry of the service bill screen, or an empty dialog when there is none
        val first = list.firstOrNull { BundleHelper.isServiceCategory(it, "serviceBill") }
        first.toString()
        val res = (first ?: InformationDialogEntity())
        viewModel.mutableInfoState.emit(res)
    }
}
