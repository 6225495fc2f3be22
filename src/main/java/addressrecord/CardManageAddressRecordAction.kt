/*
 * Runs one of several address-record screen actions, chosen by kind. Kinds 0 to 2 navigate back,
 * ask for confirmation before cancelling, or build the address and move on to card reissue. Kinds
 * 3 and 4 open the province or city picker sheet. The picker is stored in the fragment's
 * statesAndCitiesSheet field, so a later call can dismiss it before opening a new one. Kinds 5 and
 * above return the fragment's arguments or the fragment itself; all other kinds return Unit.
 */
package addressrecord

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.ui.bottom_sheet.StatesAndCitiesBottomSheet
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import app.ui.dialog.DialogHelper
import java.lang.ref.WeakReference

class CardManageAddressRecordAction(
    private val fragment: CardManageAddressRecordFragment,
    private val kind: Int
) : () -> Any {
    /**
     * The Any return type lets the same class serve as a plain action and as a supplier of the
     * fragment or its arguments.
     */
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment.navigateBack()
            }

            // The dialog's result goes to CardManageAddressRecordLambda kind 1, which navigates to
            // reissue only when the result is false.
            1 -> {
                DialogHelper.showDialog(
                    WeakReference(fragment.requireContext()),
                    fragment.getString(R.string.warning),
                    fragment.getString(R.string.message_cancel_edit_info),
                    fragment.getString(R.string.ok),
                    fragment.getString(R.string.cancel),
                    cancelable = false,
                    onResult = CardManageAddressRecordLambda(fragment, 1)
                )
            }

            // The area input text is read from the binding, not from the view model, so the note
            // shows what is on screen right now.
            2 -> {
                val toAreaName = fragment.binding.areaInput.text
                // The note is a labelled, comma-separated line built from the province, city, area
                // text, street and alley currently held in the view model.
                fragment.viewModel.setAddressNote(buildString {
                    append(" ")
                    append(fragment.getString(R.string.province_colon))
                    append(" ")
                    append(fragment.viewModel.provinceName)
                    append(" ")
                    append("،")
                    append(" ")
                    append(fragment.getString(R.string.city_colon))
                    append(" ")
                    append(fragment.viewModel.cityName)
                    append(" ")
                    append("،")
                    append(toAreaName)
                    append("  ")
                    append(fragment.getString(R.string.street_colon))
                    append(" ")
                    append(fragment.viewModel.streetName)
                    append("  ")
                    append("،")
                    append("  ")
                    append(fragment.getString(R.string.alley_colon))
                    append(" ")
                    append(fragment.viewModel.alleyName)
                })
                // addressNote is read back only after setAddressNote, so the details carry the
                // note just built.
                val addressNote = fragment.viewModel.addressNote
                val provinceName = fragment.viewModel.provinceName
                val cityName = fragment.viewModel.cityName
                val areaName = fragment.viewModel.areaName
                val buildingName = fragment.viewModel.buildingName
                val streetName = fragment.viewModel.streetName
                val alleyName = fragment.viewModel.alleyName
                val districtName = fragment.viewModel.districtName
                val addressType = fragment.viewModel.addressType
                val addressDescription = fragment.viewModel.addressDescription
                // The arguments are positional, so their order must match the AddressDetailsEntity
                // constructor exactly; swapping two string fields would compile without error.
                val details = AddressDetailsEntity(
                    addressNote,
                    buildingName,
                    districtName,
                    areaName,
                    addressType,
                    addressDescription,
                    provinceName,
                    cityName,
                    streetName,
                    alleyName,
                    false
                )
                fragment.navigateTo(
                    ActionToCreditCardReissueFragment(
                        details
                    )
                )
            }

            // The picker opens only when provinces are already loaded. Otherwise the config is
            // requested and nothing is shown on this call.
            3 -> {
                if (fragment.viewModel.provinces.isNotEmpty()) {
                    // Close any sheet that is still open
                    fragment.statesAndCitiesSheet?.let {
                        // Dismissing only a sheet that is still showing avoids acting on a dialog
                        // that is already closed. The field is then cleared either way.
                        if (it.dialog?.isShowing == true) {
                            it.dismiss()
                        }
                        fragment.statesAndCitiesSheet = null
                    }

                    val states = fragment.viewModel.provinces
                    // The current state input text is passed in as the sheet's preset value.
                    // Selections and searches go back to the fragment through method references.
                    fragment.statesAndCitiesSheet = StatesAndCitiesBottomSheet(
                        states,
                        fragment.getString(R.string.title_provinces),
                        fragment.binding.stateInput.text.toString(),
                        fragment::onStateSelected,
                        fragment::onStateSearch
                    )
                    (fragment.statesAndCitiesSheet ?: return Unit).show(
                        fragment.childFragmentManager,
                        "StatesAndCitiesBottomSheet"
                    )
                } else {
                    // The user has to trigger this action again to see the sheet.
                    fragment.viewModel.getCreditConfig()
                }
            }

            // For example, if a province is selected but provinces is empty, any open sheet is
            // dismissed and no city sheet opens.
            4 -> {
                // Check if state is selected
                if (fragment.viewModel.selectedProvince.value == null) {
                    // With no province selected, a message is shown and no sheet is opened, since
                    // the check below also fails.
                    fragment.showMessage(fragment.getString(R.string.please_select_a_province_first))
                } else {
                    fragment.statesAndCitiesSheet?.let {
                        if (it.dialog?.isShowing == true) {
                            it.dismiss()
                        }
                        fragment.statesAndCitiesSheet = null
                    }
                }

                // If a province is selected, open the sheet with its cities
                if (fragment.viewModel.selectedProvince.value != null && fragment.viewModel.provinces.isNotEmpty()) {
                    // The cities come from the view model's currently selected province.
                    val cities = fragment.viewModel.getCitiesForSelectedProvince()
                    fragment.statesAndCitiesSheet = StatesAndCitiesBottomSheet(
                        cities,
                        fragment.getString(R.string.city_colon),
                        fragment.binding.cityInput.text.toString(),
                        fragment::onCitySelected,
                        fragment::onCitySearch
                    )
                    (fragment.statesAndCitiesSheet ?: return Unit).show(
                        fragment.childFragmentManager,
                        "StatesAndCitiesBottomSheet"
                    )
                }
            }

            // This matches a navArgs-style arguments supplier, which fails fast when there are no
            // arguments.
            5 -> {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }

            else -> {
                return fragment
            }
        }
        // Kinds 0 to 4 all end here.
        return Unit
    }

}
