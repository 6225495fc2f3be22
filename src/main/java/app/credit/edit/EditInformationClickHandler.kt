/*
 * Runs one of several edit-information screen actions, selected by an index fixed at construction,
 * and returns the outcome as Any?. Some indexes resolve a color, one navigates back, and several
 * open StatesAndCitiesBottomSheet pickers for the birth and issue state and city. Another submits
 * or re-authenticates the form, and one returns the fragment arguments. All work goes through the
 * fragment, its view model and its binding. Pickers report selections back through
 * StateCityPickerLambda with an index of 0 to 3, and the remaining callback slot gets a no-op.
 */
package app.credit.edit

import com.telnorio.ewano.core.data.source.entity.profile.CreditCardTypeEntity
import com.telnorio.ewano.core.data.source.entity.profile.CreditOtp
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.bottom_sheet.StatesAndCitiesBottomSheet
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationFragment
import androidx.core.content.ContextCompat

/**
 * Implementing () -> Any? lets an instance be passed wherever a no-argument lambda is expected.
 * Callers must cast the result: a color Int, Unit, a Bundle, or the fragment itself for any index
 * outside 0 to 11.
 */
class EditInformationClickHandler(private val fragment: EditInformationFragment, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // requireContext throws IllegalStateException when the fragment is not attached.
            // Indexes 0 and 4 resolve the same color resource id.
            0 -> ContextCompat.getColor(fragment.requireContext(), 2131099807)
            1 -> ContextCompat.getColor(fragment.requireContext(), 2131099806)
            2 -> ContextCompat.getColor(fragment.requireContext(), 2131099810)
            3 -> ContextCompat.getColor(fragment.requireContext(), 2131099793)
            4 -> ContextCompat.getColor(fragment.requireContext(), 2131099807)
            5 -> {
                // The trailing Unit makes each action branch yield Unit instead of the navigation
                // call's result.
                fragment.navigateBack()
                Unit
            }
            6 -> {
                // Province picker for the birth place. It is seeded with the current provinceInput
                // value, and StateCityPickerLambda index 0 receives the pick.
                val stateBottomSheet = StatesAndCitiesBottomSheet(
                    fragment.viewModel.provinces,
                    fragment.getString(2132018338),
                    fragment.viewModel.provinceInput.value,
                    StateCityPickerLambda(fragment, 0),
                    EmptyStateCallbackLambda.NO_OP_STATE_CALLBACK
                )
                stateBottomSheet.show(fragment.getChildFragmentManager(), "StatesAndCitiesBottomSheet")
                Unit
            }
            7 -> {
                // The city picker opens only after a province has been selected. Otherwise the
                // user only sees a message. getFilteredCities(true) supplies the cities.
                if (fragment.viewModel.selectedProvince.value == null) {
                    fragment.showMessage(fragment.getString(2132018451))
                } else {
                    // The state callback is a no-op here; StateCityPickerLambda index 1 receives
                    // the picked birth city.
                    val cityBottomSheet = StatesAndCitiesBottomSheet(
                        fragment.viewModel.getFilteredCities(true),
                        fragment.getString(2132017433),
                        fragment.viewModel.birthCityInput.value,
                        EmptyStateCallbackLambda.NO_OP_CITY_CALLBACK,
                        StateCityPickerLambda(fragment, 1)
                    )
                    cityBottomSheet.show(fragment.getChildFragmentManager(), "StatesAndCitiesBottomSheet")
                }
                Unit
            }
            8 -> {
                // Province picker for the issue place, seeded with provinceIssuedInput, with the
                // pick delivered to StateCityPickerLambda index 2.
                val stateBottomSheet = StatesAndCitiesBottomSheet(
                    fragment.viewModel.provinces,
                    fragment.getString(2132018338),
                    fragment.viewModel.provinceIssuedInput.value,
                    StateCityPickerLambda(fragment, 2),
                    EmptyStateCallbackLambda.NO_OP_ISSUE_STATE_CALLBACK
                )
                stateBottomSheet.show(fragment.getChildFragmentManager(), "StatesAndCitiesBottomSheet")
                Unit
            }
            9 -> {
                // Gated on selectedCity rather than selectedProvince. The list comes from
                // getFilteredCities(false), and the pick goes to StateCityPickerLambda index 3.
                if (fragment.viewModel.selectedCity.value == null) {
                    fragment.showMessage(fragment.getString(2132018451))
                } else {
                    val cityBottomSheet = StatesAndCitiesBottomSheet(
                        fragment.viewModel.getFilteredCities(false),
                        fragment.getString(2132017433),
                        fragment.viewModel.cityIssuedInput.value,
                        EmptyStateCallbackLambda.NO_OP_ISSUE_CITY_CALLBACK,
                        StateCityPickerLambda(fragment, 3)
                    )
                    cityBottomSheet.show(fragment.getChildFragmentManager(), "StatesAndCitiesBottomSheet")
                }
                Unit
            }
            10 -> {
                // An edited form goes through showReAuthBottomSheetAndCall instead of building the
                // payload here.
                if (fragment.isFormEdited) {
                    fragment.viewModel.showReAuthBottomSheetAndCall()
                } else {
                    // The four values passed positionally after the delivery fields are the view
                    // model's filter ids and the text of the spinnerAddressCity and
                    // spinnerIssuerCity views.
                    val cityId = fragment.viewModel.cityFilterId
                    val cityText = fragment.binding.spinnerAddressCity.text.toString()
                    val provinceId = fragment.viewModel.provinceFilterId
                    val provinceText = fragment.binding.spinnerIssuerCity.text.toString()
                    // The map carries the entity under the single key "creditInfo", and the same
                    // entity is also passed on its own.
                    val map = LinkedHashMap<String, Any?>()
                    // Stored address and delivery data are kept; only the birth and issue places change
                    val saveInfoEntity = ProfileCreditInfoEntity(
                        fragment.viewModel.profileCreditInfo?.cardType ?: CreditCardTypeEntity(),
                        fragment.viewModel.profileCreditInfo?.creditOtp ?: CreditOtp(""),
                        fragment.viewModel.profileCreditInfo?.creditDeliveryCityId ?: "",
                        fragment.viewModel.profileCreditInfo?.creditDeliveryAddress ?: "",
                        fragment.viewModel.profileCreditInfo?.creditDeliveryPostalcode ?: "",
                        fragment.viewModel.profileCreditInfo?.creditDeliveryUserAddressLat ?: "",
                        fragment.viewModel.profileCreditInfo?.creditDeliveryUserAddressLong ?: "",
                        fragment.viewModel.profileCreditInfo?.creditDeliveryAddressTitle ?: "",
                        cityText,
                        cityId,
                        provinceText,
                        provinceId,
                        creditUserCityId = fragment.viewModel.profileCreditInfo?.creditUserCityId ?: "",
                        creditUserAddress = fragment.viewModel.profileCreditInfo?.creditUserAddress ?: "",
                        creditUserPostalcode = fragment.viewModel.profileCreditInfo?.creditUserPostalcode ?: "",
                        creditUserAddressLat = fragment.viewModel.profileCreditInfo?.creditUserAddressLat ?: "",
                        creditUserAddressLong = fragment.viewModel.profileCreditInfo?.creditUserAddressLong ?: "",
                        creditUserAddressTitle = fragment.viewModel.profileCreditInfo?.creditUserAddressTitle ?: ""
                    )
                    map["creditInfo"] = saveInfoEntity
                    fragment.viewModel.submitCreditInfo(map, saveInfoEntity)
                }
                // Runs on both branches, after the submit or re-auth call.
                fragment.setCurrentScreen("credit_verification", true)
                Unit
            }
            11 -> {
                // Returns the fragment arguments, or throws IllegalStateException naming the
                // fragment when there are none.
                val navArgs = fragment.getArguments()
                if (navArgs != null) {
                    return navArgs
                }
                val msg = "Fragment " + fragment + " has null arguments"
                throw IllegalStateException(msg)
            }
            else -> fragment
        }
    }
}
