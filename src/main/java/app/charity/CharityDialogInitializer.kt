/*
 * Sets the view model's information dialog from the locally stored config. It picks the first
 * entry whose serviceCategory is "charity", or a default-constructed entity when the list is null
 * or has no match, so the dialog value is always assigned.
 */
package app.charity

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM

suspend fun charityDialogInitializer(vm: CharityFragmentVM) {
    val src = vm.configUseCase.getContentFromLocal().informationDialogEntities
    if (null != src) {
        val matched = src.firstOrNull { it.serviceCategory == "charity" }
        matched.toString()
        val firstOrNull = matched ?: InformationDialogEntity()
        vm.informationDialog.value = firstOrNull
    } else {
        val firstOrNull = InformationDialogEntity()
        vm.informationDialog.value = firstOrNull
    }
}
