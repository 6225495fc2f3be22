/*
 * Runs one add-plate screen action, chosen by `kind`, as a zero-argument function returning Any: 0
 * navigates back, 1 checks the plate and either saves an edit or opens the OTP sheet, 2 returns
 * the fragment's arguments, and any other kind returns the fragment.
 */
package addplate

import app.helpers.hideKeyboardInFragment
import app.helpers.normalizeMobileNumber
import app.helpers.persianDigitsToLatin
import com.telnorio.ewano.R
import com.telnorio.ewano.data.enums.FlowType
import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSH
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment
import java.util.Objects
import kotlin.jvm.internal.Lambda

// Actions of the add-plate screen; `kind` selects which one runs.
class AddPlateAction(val fragment: AddPlateFragment, val kind : Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when(kind){
        0   -> fragment.run {
        navigateBack()
    }
        1   -> fragment.run {
        val plate = binding.vehiclePlate.plate
        Objects.toString(plate)

        val prefix = plate.prefix.persianDigitsToLatin()
        val postfix = plate.postFix.persianDigitsToLatin()
        // Only the first character of the converted city code is kept, so "07" becomes "0" and is
        // rejected, while "70" becomes "7" and passes.
        val cityCode = plate.cityCode.persianDigitsToLatin().take(1)

        // Each part is rejected only when it equals exactly "0" after conversion.
        if (prefix == "0" || postfix == "0" || cityCode == "0") {
            showMessage(getString(R.string.plate_no_valid))
        } else {
            hideKeyboardInFragment()
            // In edit mode the plate id falls back to an empty string when args.plate or its inner
            // plate is null.
            if (args.editMode) {
                viewModelAdd.editPlate(
                    args.plate?.plate?.id ?: "",
                    binding.vehicleNameInput.textValue
                )
            } else {
                GeneralRequestOtpBSH(
                    FlowType.PLATE,
                    getString(R.string.add_plate),
                    viewModelAdd.mobile.value.normalizeMobileNumber(),
                    controllerHolders(
                        this
                    ),
                    viewModelAdd.otpRequestKey).show(
                    childFragmentManager,
                    "GeneralRequestOtpBSH"
                )
            }
        }
        // Makes this branch yield Unit, since invoke must return Any.
        Unit
        }
        // Throws IllegalStateException when the fragment has no arguments.
        2 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
