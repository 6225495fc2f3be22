/*
 * Turns the edit-information screen's flow emissions into changes on the fragment's views and view
 * model. One collector class serves four flows, selected by kind as the collect classes pass it: 0
 * for the save result, 1 for form validity, 2 for the profile credit info load and 3 for the
 * update result. The kind 2 branch either fills the four province and city pickers from the view
 * model's profileCreditInfo or switches the form into its update layout.
 */
package app.credit.edit

import android.view.View
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one fragment and one kind, and the kind never changes, so an instance
 * only ever handles one flow's value type.
 */
class EditInformationStateCollector(
    private val fragment: EditInformationFragment,
    // Selects which of the fragment's flows this collector handles
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Every branch except kind 1 casts the value to ResponseState, so a null or any other type
     * makes the cast throw. ResponseState subtypes other than Success, Error and Loading fall
     * through every check and change nothing.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val profileState = value as ResponseState<*>
                if (profileState is ResponseState.Success) {
                    val viewModel = fragment.viewModel
                    // The two calls run in order inside one coroutine on the dispatcher from
                    // ioDispatchersWithSupervisorJob, so setEnableUi runs only after
                    // getProfileCreditInfo returns.
                    viewModel.viewModelScope.launch(
                        viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob(),
                    ) {
                        viewModel.getProfileCreditInfo()
                        viewModel.setEnableUi()
                    }
                } else if (profileState is ResponseState.Error) {
                    // Kinds 0 and 3 show loading on the ewanoEditInfo button, while kind 2 uses
                    // the fragment's toggleLoading instead.
                    fragment.binding.ewanoEditInfo.setLoading(false)
                    fragment.showLocalException(profileState.localException)
                } else if (profileState is ResponseState.Loading) {
                    fragment.binding.ewanoEditInfo.setLoading(true)
                }
            }
            1 -> {
                // Each value from formValid decides whether the ewanoEditInfo button is enabled.
                fragment.binding.ewanoEditInfo.setLbIsEnable(value as Boolean)
            }
            2 -> {
                val profileInfoState = value as ResponseState<*>
                profileInfoState.toString()
                if (profileInfoState is ResponseState.Success) {
                    fragment.toggleLoading(false)
                    // The `isNotEmpty() != true` test also holds when profileCreditInfo or the
                    // field is null; for example, a null ssnPlace gives null != true, which is
                    // true. In that case only the two province pickers are enabled, and the rest
                    // of the layout is left as it was.
                    if (fragment.viewModel.profileCreditInfo?.birthPlace?.isNotEmpty() != true || fragment.viewModel.profileCreditInfo?.ssnPlace?.isNotEmpty() != true) {
                        fragment.updateSelectionField(EditInformationField.PROVINCE, true)
                        fragment.updateSelectionField(EditInformationField.PROVINCE_ISSUED, true)
                        return
                    }
                    // With both places known, the read-only layout is shown: every field title and
                    // selection is visible, the error hint is hidden, the button is disabled,
                    // isFormEdited is cleared and all four pickers are enabled.
                    fragment.binding.tvTitle.visibility = View.VISIBLE
                    fragment.binding.tvProvinceTitle.visibility = View.VISIBLE
                    fragment.binding.cvSelectedProvince.visibility = View.VISIBLE
                    fragment.binding.tvBirthCityTitle.visibility = View.VISIBLE
                    fragment.binding.cvSelectedBirthCity.visibility = View.VISIBLE
                    fragment.binding.tvProvinceIssuedTitle.visibility = View.VISIBLE
                    fragment.binding.cvSelectedProvinceIssued.visibility = View.VISIBLE
                    fragment.binding.tvCityIssuedTitle.visibility = View.VISIBLE
                    fragment.binding.cvSelectedCityIssued.visibility = View.VISIBLE
                    fragment.binding.ewanoEditInfo.setLbTitle(fragment.getString(R.string.edit_personal_information))
                    fragment.binding.cityErrorTextLl.visibility = View.GONE
                    fragment.binding.ewanoEditInfo.setLbIsEnable(false)
                    fragment.isFormEdited = false
                    fragment.updateSelectionField(EditInformationField.PROVINCE, true)
                    fragment.updateSelectionField(EditInformationField.BIRTH_CITY, true)
                    fragment.updateSelectionField(EditInformationField.PROVINCE_ISSUED, true)
                    fragment.updateSelectionField(EditInformationField.CITY_ISSUED, true)
                    val profileInfo = fragment.viewModel.profileCreditInfo
                    // profileCreditInfo is read again here. If it is null by now, the fields stay
                    // visible but are not filled.
                    if (profileInfo != null) {
                        profileInfo.toString()
                        fragment.binding.tvSelectedBirthCity.text = profileInfo.birthPlace
                        fragment.viewModel.provinceInput.value = profileInfo.birthPlace
                        // The province selection is rebuilt from the stored city id.
                        // getProvinceIdForCity maps birthPlaceId to a province id, which goes into
                        // a new StateAndCitiesEntity built from that id alone.
                        fragment.viewModel.selectedProvince.value =
                            StateAndCitiesEntity(
                                fragment.viewModel.getProvinceIdForCity(
                                    profileInfo.birthPlaceId,
                                ),
                            )
                        fragment.binding.tvSelectedCityIssued.text = profileInfo.ssnPlace
                        fragment.viewModel.birthCityInput.value = profileInfo.birthPlace
                        fragment.viewModel.selectedIssueProvince.value =
                            StateAndCitiesEntity(
                                fragment.viewModel.getProvinceIdForCity(
                                    profileInfo.ssnPlaceId,
                                ),
                            )
                        fragment.binding.tvSelectedProvince.text = fragment.viewModel.getCityTitle(profileInfo.birthPlaceId)
                        fragment.viewModel.provinceIssuedInput.value = profileInfo.ssnPlace
                        // cityFilterId and provinceFilterId receive the birth and issue city ids.
                        // These are the same fields that StateCityPickerLambda sets when the user
                        // picks a birth city or an issue city.
                        fragment.viewModel.cityFilterId = profileInfo.birthPlaceId
                        fragment.binding.tvSelectedProvinceIssued.text = fragment.viewModel.getCityTitle(profileInfo.ssnPlaceId)
                        fragment.viewModel.provinceFilterId = profileInfo.ssnPlaceId
                        fragment.viewModel.cityIssuedInput.value = profileInfo.ssnPlace
                    }
                } else if (profileInfoState is ResponseState.Error) {
                    // When the load fails, the form switches to the update layout. The pickers are
                    // disabled, the field titles and selections are hidden, the error hint is
                    // shown, the button is retitled and enabled, and isFormEdited is set to true.
                    fragment.toggleLoading(false)
                    fragment.showLocalException(profileInfoState.localException)
                    fragment.updateSelectionField(EditInformationField.PROVINCE, false)
                    fragment.updateSelectionField(EditInformationField.BIRTH_CITY, false)
                    fragment.updateSelectionField(EditInformationField.PROVINCE_ISSUED, false)
                    fragment.updateSelectionField(EditInformationField.CITY_ISSUED, false)
                    fragment.isFormEdited = true
                    fragment.binding.tvTitle.visibility = View.GONE
                    fragment.binding.tvProvinceTitle.visibility = View.GONE
                    fragment.binding.cvSelectedProvince.visibility = View.GONE
                    fragment.binding.tvBirthCityTitle.visibility = View.GONE
                    fragment.binding.cvSelectedBirthCity.visibility = View.GONE
                    fragment.binding.tvProvinceIssuedTitle.visibility = View.GONE
                    fragment.binding.cvSelectedProvinceIssued.visibility = View.GONE
                    fragment.binding.tvCityIssuedTitle.visibility = View.GONE
                    fragment.binding.cvSelectedCityIssued.visibility = View.GONE
                    fragment.binding.ewanoEditInfo.setLbTitle(fragment.getString(R.string.update_information))
                    fragment.binding.cityErrorTextLl.visibility = View.VISIBLE
                    fragment.binding.ewanoEditInfo.setLbIsEnable(true)
                } else if (profileInfoState is ResponseState.Loading) {
                    // All four pickers stay disabled until a Success or Error for this flow
                    // arrives.
                    fragment.toggleLoading(true)
                    fragment.updateSelectionField(EditInformationField.PROVINCE, false)
                    fragment.updateSelectionField(EditInformationField.BIRTH_CITY, false)
                    fragment.updateSelectionField(EditInformationField.PROVINCE_ISSUED, false)
                    fragment.updateSelectionField(EditInformationField.CITY_ISSUED, false)
                }
            }
            else -> {
                // Handles kind 3 and any other kind value, treating the value as the update
                // result.
                val updateState = value as ResponseState<*>
                if (updateState is ResponseState.Success) {
                    fragment.binding.ewanoEditInfo.setLoading(false)
                    // A successful update stops the button's loading state and then leaves the
                    // screen through navigateBack.
                    fragment.navigateBack()
                } else if (updateState is ResponseState.Error) {
                    fragment.binding.ewanoEditInfo.setLoading(false)
                    fragment.showLocalException(updateState.localException)
                } else if (updateState is ResponseState.Loading) {
                    fragment.binding.ewanoEditInfo.setLoading(true)
                }
            }
        }
    }
}
