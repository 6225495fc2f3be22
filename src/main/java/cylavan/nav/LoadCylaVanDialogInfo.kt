package cylavan.nav

import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragmentVM

suspend fun CoroutineScope.loadCylaVanDialogInfo(vm:CylaVanFragmentVM) {
    // Reads locally stored content only; nothing here fetches from the network.
    val value = vm.contentSharedUseCase.getContentFromLocal()
    // A null list and a list with no "cylaVan" tag both emit an empty
    // InformationDialogEntity, so collectors always receive a value.
    value.informationDialogEntities?.let { infoList ->
        val filtered = infoList.firstOrNull { it.serviceCategory == "cylaVan" }.also { it.toString() } ?: InformationDialogEntity()
        vm.infoDialogFlow.emit(filtered)
    } ?: vm.infoDialogFlow.emit(InformationDialogEntity())
}
