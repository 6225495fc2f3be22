/*
 * Connects the add-plate form to OTP verification. showOtpDialog opens a verification bottom sheet
 * for the entered phone number. A verified result then submits the form fields and the code to the
 * view model. Dismissing or cancelling only hides the keyboard, so nothing is submitted unless a
 * verified result arrives.
 */
package addplate

import app.cardselection.AddPlateOtpCallback
import app.cardselection.OtpVerificationListener
import app.helpers.hideKeyboardInFragment
import app.helpers.persianDigitsToLatin
import com.telnorio.ewano.core.util.removeZeroIfNeeded
import com.telnorio.ewano.data.enums.FlowType
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment

class AddPlateOtpHandler(
    private val fragment: AddPlateFragment
) : AddPlateOtpCallback, OtpVerificationListener {
    
    override fun showOtpDialog(fellow: FlowType) {
        // The phone input is converted to Latin digits and passed through removeZeroIfNeeded
        // before use. The sheet gets a new handler bound to the same fragment, so its results
        // still act on this form.
        GeneralVerifyOtpBSH(
            flowType = FlowType.PLATE,
            mobileNumber = fragment.binding.phoneInput.getValue().persianDigitsToLatin()
                .removeZeroIfNeeded(),
            isNewCardUse = false,
            callBacks = AddPlateOtpHandler(fragment)
        ).show(
            fragment.childFragmentManager, OtpVerificationListener::class.java.simpleName
        )
    }
    /**
     * Only a verified result submits, with the code as entered; a failed result leaves the form
     * untouched.
     */
    override fun onOtpResult(verified: Boolean, code: String, flowType: FlowType) {
        if (verified) {
            fragment.viewModelAdd.addPlate(
                fragment.binding.vehicleNameInput.textValue,
                fragment.binding.vehiclePlate.plate,
                fragment.binding.nationalCodeInput.textValue.persianDigitsToLatin(),
                code,
                fragment.binding.phoneInput.getValue().removeZeroIfNeeded()
            )
        }
    }

    /**
     * Only hides the keyboard. Submission is driven solely by onOtpResult.
     */
    override fun onDismissed() {
        fragment.hideKeyboardInFragment()
    }

    /**
     * Does the same as onDismissed; it is not part of either implemented interface.
     */
    fun onCancel() {
        fragment.hideKeyboardInFragment()
    }
}
