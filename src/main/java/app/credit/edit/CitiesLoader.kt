/*
 * Fetches the province and city list using the hampaCities value from config, and sends each
 * response to branch 1 of ResponseStateCollector.
 */
package app.credit.edit

import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel

internal suspend fun loadCities(viewModel: EditInformationViewModel) {
    // A null config value becomes an empty string, so getCities is still called.
    val cityId =
        viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.hampaCities
            ?: ""
    viewModel.creditUseCase.getCities(cityId).collect(
        ResponseStateCollector(viewModel, 1)
    )
}
