/*
 * A suspending three-argument predicate that tells whether a form's inputs are complete, where
 * arity chooses the rules: 0, 1, or any other value. Every branch casts all three inputs to
 * String, so a null or non-string input makes the call throw instead of returning false.
 */
package app.ui.coroutines

import androidx.lifecycle.ViewModel
import app.ui.dialog.IranValidationUtils

/**
 * Combines three form fields into a validity flag; [arity] selects which form is checked.
 */
class FormValidationLambda(
    val label: ViewModel,
    val arity: Int
) : suspend (Any?, Any?, Any?) -> Boolean {

    override suspend fun invoke(input1: Any?, input2: Any?, input3: Any?): Boolean {
        return when (arity) {
            // Example: a 10-character national code, plate "12" and serial "A" give true, but a
            // 9-character code gives false; the non-short-circuit and still evaluates all three
            // checks.
            0 -> { // DrivingNegativeScoreFragmentVM
                val driverNationalCode = input1 as String
                val vehiclePlateNumber = input2 as String
                val docSerialNumber = input3 as String
                (driverNationalCode.length == 10) and (docSerialNumber.length > 0) and (vehiclePlateNumber.length > 0)
            }
            1 -> { // CreditTransferVM
                val nationalCode = input1 as String
                val fullName = input2 as String
                val dob = input3 as String
                IranValidationUtils.isValidNationalCode(nationalCode)
                com.bumptech.glide.InputChecks.isFullName(fullName)
                // && short-circuits, so the name check runs only after the national code passes.
                IranValidationUtils.isValidNationalCode(nationalCode) && com.bumptech.glide.InputChecks.isFullName(fullName) && dob.length > 0
            }
            else -> { // WalletToWalletVM
                // Any arity other than 0 or 1 lands here and only requires all three strings to be
                // non-empty.
                val vehiclePlateNumber = input1 as String
                val nationalCodeSuccessId = input2 as String
                val dob = input3 as String
                (vehiclePlateNumber.length > 0) and (nationalCodeSuccessId.length > 0) and (dob.length > 0)
            }
        }
    }
}
