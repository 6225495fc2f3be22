/*
 * Handles taps on the vehicle-info fields as a chained picker in which caseIndex chooses the
 * manufacturer, model, year, type or color step. Every step after the first checks that the step
 * before it holds a ValidField or CarSelectionEntry; if it does not, a select-an-item error is
 * shown. When the view model's list for that step is non-empty, a bottom sheet is shown with it
 * and a CallbackDispatcher on the fragment. When the list is empty, the view model is asked to
 * load it instead.
 */
package app.carprice

import app.belbero.CallbackDispatcher
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarColorBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarManufacturerBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarModelBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarTypeBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarYearBottomSheet
import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

/**
 * caseIndex is fixed when the object is built, so each instance serves one field; any value
 * outside 0 to 4 returns the fragment without doing anything else.
 */
class VehicleInfoClickAction(
    private val fragment: VehicleInfoFragment,
    private val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // A non-empty manufacturers list goes straight into the sheet; an empty one calls
                // getCardBrands and shows no sheet.
                if (fragment.viewModel.manufacturers.isNotEmpty()) {
                    val carManufacturerBottomSheet = CarManufacturerBottomSheet(CallbackDispatcher(fragment, 8))

                    val manufacturers = fragment.viewModel.manufacturers
                    carManufacturerBottomSheet.setItems(manufacturers)
                    carManufacturerBottomSheet.show(fragment.childFragmentManager, "tag")
                } else {
                    fragment.viewModel
                        .getCardBrands()
                }

            }

            1 -> {
                // A model needs a manufacturer first, and only ValidField or CarSelectionEntry
                // counts as chosen. A null state or any other FieldValidationResult shows the
                // error.
                if (fragment.manufacturerState !is ValidField && fragment.manufacturerState !is CarSelectionEntry) {
                    fragment.showMessage(fragment.getString(R.string.error_select_one_of_the_items))
                } else {
                    if (fragment.viewModel.colors.isNotEmpty()) {
                        val carModelBottomSheet = CarModelBottomSheet(CallbackDispatcher(fragment, 9))

                        // The model sheet's items come from viewModel.colors.
                        val models = fragment.viewModel.colors
                        carModelBottomSheet.setItems(models)
                        carModelBottomSheet.show(fragment.childFragmentManager, "tag")
                    } else {
                        // The manufacturer's message is the key for loading models; a null state
                        // falls back to an empty string.
                        fragment.viewModel
                            .loadModels(fragment.manufacturerState?.message ?: "")
                    }
                }

            }

            2 -> {
                // Years need modelState to be a selection, yet loading them keys on the
                // manufacturer's message only.
                if (fragment.modelState !is ValidField && fragment.modelState !is CarSelectionEntry) {
                    fragment.showMessage(fragment.getString(R.string.error_select_one_of_the_items))
                } else {
                    if (fragment.viewModel.vehicleTypes.isNotEmpty()) {
                        val carYearBottomSheet = CarYearBottomSheet(CallbackDispatcher(fragment, 10))

                        // Year items come from viewModel.vehicleTypes.
                        val years = fragment.viewModel.vehicleTypes
                        carYearBottomSheet.setItems(years)
                        carYearBottomSheet.show(fragment.childFragmentManager, "tag")
                    } else {
                        fragment.viewModel.loadYears(
                            fragment.manufacturerState?.message ?: ""
                        )
                    }
                }

            }

            3 -> {
                // Types need yearState to be a selection, and their items come from
                // viewModel.models.
                if (fragment.yearState !is ValidField && fragment.yearState !is CarSelectionEntry) {
                    fragment.showMessage(fragment.getString(R.string.error_select_one_of_the_items))
                } else {
                    if (fragment.viewModel.models.isNotEmpty()) {
                        val carTypeBottomSheet = CarTypeBottomSheet(CallbackDispatcher(fragment, 11))

                        val types = fragment.viewModel.models
                        carTypeBottomSheet.setItems(types)
                        carTypeBottomSheet.show(fragment.childFragmentManager, "tag")
                    } else {
                        // Loading types passes both the manufacturer and model messages, and each
                        // becomes an empty string when its state is null.
                        fragment.viewModel.loadCarTypes(
                            fragment.manufacturerState?.message ?: "",
                            fragment.modelState?.message ?: ""
                        )
                    }
                }

            }

            4 -> {
                // Colors need vehicleTypeState to be a selection; their items come from
                // viewModel.years, and loading them keys on the year's message.
                if (fragment.vehicleTypeState !is ValidField && fragment.vehicleTypeState !is CarSelectionEntry) {
                    fragment.showMessage(fragment.getString(R.string.error_select_one_of_the_items))
                } else {
                    if (fragment.viewModel.years.isNotEmpty()) {
                        val carColorBottomSheet =
                            CarColorBottomSheet(CallbackDispatcher(fragment, 12))

                        val carColors = fragment.viewModel.years
                        carColorBottomSheet.setItems(carColors)
                        carColorBottomSheet.show(fragment.childFragmentManager, "tag")
                    } else {
                        fragment.viewModel.loadColors(
                            fragment.yearState?.message ?: ""
                        )
                    }
                }

            }

            else -> {
                return fragment
            }
        }
        // Cases 0 to 4 fall through to this point and return Unit.
        return Unit
    }
}
