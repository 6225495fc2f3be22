/*
 * Chooses the information dialog for the driving negative score screen from locally stored content
 * and publishes it on the view model's dialogInfoState.
 */
package app.ui.coroutines

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM
import java.util.Objects

class DrivingDialogInfoLoader(
    private val viewModel: DrivingNegativeScoreFragmentVM
) {
    suspend fun load() {
        val dialogInfoState = viewModel.dialogInfoState
        val localDialogs = viewModel.contentUseCase.getContentFromLocal().informationDialogEntities
        if (localDialogs == null) {
            dialogInfoState.emit(InformationDialogEntity())
        } else {
            // Takes the first entry that BundleHelper.isServiceCategory accepts for the key
            // drivingNegativeScore. If nothing matches, an empty InformationDialogEntity is
            // emitted, the same as when the local list is null.
            val target = localDialogs.firstOrNull { BundleHelper.isServiceCategory(it, "drivingNegativeScore") }

            Objects.toString(target);

            val value = target ?: InformationDialogEntity();

            dialogInfoState.emit(value)
        }
    }
}
