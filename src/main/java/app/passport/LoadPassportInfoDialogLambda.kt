/*
 * Emits the information dialog configured for the passport service, read from locally stored
 * content, into the view model's informationDialogState.
 */
package app.passport

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragmentVM

class LoadPassportInfoDialogLambda(
    val vm: PassportFragmentVM,
) {
    suspend operator fun invoke() {

        vm.contentSharedUseCase.getContentFromLocal().let { entity ->
            val item = entity.informationDialogEntities?.find { it.serviceCategory?.equals("passport", true) == true  }?.also {
                it.toString()

            } ?: kotlin.run {
                // Used when the list is null or no serviceCategory matches "passport" ignoring
                // case, so something is always emitted.
                InformationDialogEntity()
            }
            vm.informationDialogState.emit(item)


        }
    }
}
