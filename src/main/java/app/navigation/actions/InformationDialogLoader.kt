package app.navigation.actions

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostViewModel

// Publishes the information dialog of the shop page, or an empty one if there is none.
suspend fun ShopHostViewModel.loadInformationDialog() {
    // A null list and a list without a shop entry both publish a default dialog, so collectors
    // always receive a value.
    val res = contentSharedUseCase.getContentFromLocal().informationDialogEntities
    if (res == null) {
        InformationDialogEntity().logE()
        informationDialog.emit(InformationDialogEntity())
        return
    }
    res.find {
        // The first entry for the shop page wins; later duplicates are ignored.
        it.serviceCategory == "shop"
    }.logE().also {
        informationDialog.emit(it ?: InformationDialogEntity())
    }

}
