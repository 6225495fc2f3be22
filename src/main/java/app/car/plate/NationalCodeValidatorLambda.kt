/*
 * Passes only when the national code is well formed, the phone number is a mobile or landline, and
 * the given flag is true.
 */
package app.car.plate

import com.bumptech.glide.InputChecks
import app.ui.dialog.IranValidationUtils
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM

fun NationalCodeValidatorLambda(
    nationalCode: String,
    openDigit: String,
    nationalCodeValidator: Boolean,
    viewModel: AddPlateVM,
) =
    (try {
        val codeArray = nationalCode.toCharArray()
        // Length is tested first so that substring and index 9 stay in range; a masked middle of
        // four asterisks skips the checksum.
        nationalCode.length == 10 && !listOf(
            "0000000000",
            "1111111111",
            "2222222222",
            "3333333333",
            "4444444444",
            "5555555555",
            "6666666666",
            "7777777777",
            "8888888888",
            "9999999999"
        ).contains(nationalCode) && InputChecks.digitsOf(
            nationalCode
        ).isNotEmpty() && (nationalCode.substring(3, 7) == "****" || run {
            // check digit: weighted sum of the first nine digits modulo 11
            val checkDigit =
                codeArray[9].toString().toInt()
            var sum = 0
            for (index in 0..8) sum += (10 - index) * codeArray[index].toString().toInt()
            // Example: 123456789 sums to 210, leaving remainder 1, so the tenth digit must be 1; a
            // remainder of 5 would need a 6.
            if (sum % 11 < 2) checkDigit == sum % 11 else checkDigit + sum % 11 == 11
        })
    } catch (ex: Exception) {
        // A non-digit character makes toInt throw, and that ends here as false.
        false

    }) && (IranValidationUtils.isValidMobile(openDigit) || InputChecks.isLandline(
        openDigit
    )) && nationalCodeValidator
