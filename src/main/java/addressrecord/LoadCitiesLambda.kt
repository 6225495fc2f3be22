/*
 * Reads the configuration through the config use case, then collects the cities flow built from
 * its hampaCities value into a ResultCollector.
 */
package addressrecord

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM

class LoadCitiesLambda(
    private val viewModel: AddressRecordVM,
) {
    suspend operator fun invoke() {
        val config = viewModel.configSharedUseCase.getConfigFromMemoryOrLocal()
        val cities = config.configuration.basic.hampaCities
        // A null hampaCities is passed on as an empty string, so getCities always receives a
        // non-null argument.
        viewModel.creditUseCase.getCities(cities ?: "")
            .collect(ResultCollector(viewModel, 2))
    }
}
