package privoto

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragmentVM

/**
 * Emits the locally stored information dialog for "privoTo", or an empty entity.
 */
class PrivoToDialogInfoLambda(private val viewModel: PrivoToFragmentVM) {
    suspend operator fun invoke() {
        viewModel.dialogInfoFlow.run {
            val informationDialogs = viewModel.contentSharedUseCase.getContentFromLocal().informationDialogEntities

            if (informationDialogs != null) {
                // The first matching entry wins when several exist.
                val dialogInfo = informationDialogs.firstOrNull { BundleHelper.isServiceCategory(it, "privoTo") }

                dialogInfo.toString()

                // Falls back to an empty dialog entity when no matching entry exists.
                emit(dialogInfo ?: InformationDialogEntity())
            } else {
                // A missing dialog list still emits, so collectors always get exactly one value
                // per call.
                emit(InformationDialogEntity())
            }
        }
    }
}
