/*
 * Sets the packages screen's information dialog from locally stored content. It uses the first
 * entity matching the "packages" service category, or an empty InformationDialogEntity when
 * nothing matches or no entities are stored.
 */
package app.packages

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.packages.PackagesFragmentVM
import java.util.Objects
import kotlinx.coroutines.withContext
import androidx.compose.runtime.BundleHelper

suspend fun PackagesInfoDialogLoader(viewModel: PackagesFragmentVM) {
        // Only the missing-list case switches to the main dispatcher; when entities exist, uiState
        // is written on the caller's context, with or without a match.
        viewModel.contentSharedUseCase.getContentFromLocal().informationDialogEntities?.let { st ->
            st.firstOrNull { BundleHelper.isServiceCategory(it, "packages") }.let { information ->
                Objects.toString(information)
                viewModel._uiState.value = viewModel._uiState.value.copy(informationContent = information ?: InformationDialogEntity())
            }
        } ?: withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
            // No dialog entities stored locally: fall back to an empty dialog on the main dispatcher
            viewModel._uiState.value = viewModel._uiState.value.copy(informationContent = InformationDialogEntity())
        }
}
