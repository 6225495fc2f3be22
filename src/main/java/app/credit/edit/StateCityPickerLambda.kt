/*
 * Applies a choice from one of the four province and city pickers, selected by kind: 0 for birth
 * province, 1 for birth city, 2 for issue province, and 3 or above for issue city. Each pick
 * writes the entity title both to the view model input and to the shown text, and each branch
 * returns right after its own updates.
 */
package app.credit.edit

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationFragment

class StateCityPickerLambda(
    private val fragment: EditInformationFragment,
    private val kind: Int,
) : (StateAndCitiesEntity) -> Unit {
    override fun invoke(entity: StateAndCitiesEntity) {
        when (kind) {
            // Picking a province stores it as the selected province, enables the birth city picker
            // and clears any earlier city, so a city from the previous province cannot stay
            // selected.
            0 -> {
                fragment.viewModel.provinceInput.value = entity.title
                fragment.binding.tvSelectedProvince.text = entity.title
                fragment.viewModel.selectedProvince.value = entity
                fragment.updateSelectionField(EditInformationField.BIRTH_CITY, true)
                fragment.viewModel.birthCityInput.value = ""
                fragment.binding.tvSelectedBirthCity.text = ""
                return
            }
            1 -> {
                fragment.viewModel.birthCityInput.value = entity.title
                fragment.binding.tvSelectedBirthCity.text = entity.title
                // The chosen city id goes to cityFilterId, which the kind 2 collector also fills
                // with birthPlaceId when the profile loads.
                fragment.viewModel.cityFilterId = entity.id
                return
            }
            // This mirrors kind 0 for the place of issue: it stores selectedIssueProvince, enables
            // the issue city picker and clears the earlier issue city.
            2 -> {
                fragment.viewModel.provinceIssuedInput.value = entity.title
                fragment.binding.tvSelectedProvinceIssued.text = entity.title
                fragment.viewModel.selectedIssueProvince.value = entity
                fragment.updateSelectionField(EditInformationField.CITY_ISSUED, true)
                fragment.viewModel.cityIssuedInput.value = ""
                fragment.binding.tvSelectedCityIssued.text = ""
                return
            }
            else -> {
                fragment.viewModel.cityIssuedInput.value = entity.title
                fragment.binding.tvSelectedCityIssued.text = entity.title
                // The issue city id goes to provinceFilterId, which the kind 2 collector fills
                // with ssnPlaceId.
                fragment.viewModel.provinceFilterId = entity.id
                return
            }
        }
    }
}
