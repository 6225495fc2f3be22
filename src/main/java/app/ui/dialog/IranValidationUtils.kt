/*
 * Checks the form of card numbers, national codes and mobile numbers, and rewrites phone numbers
 * into a local form. Each check works on the string alone and answers false instead of throwing.
 */
package app.ui.dialog

object IranValidationUtils {

    fun isValidCardNumber(cardNumber: String): Boolean {
        if (cardNumber.length != 16) return false
        // The first digit must be 4, 5 or 6; the Luhn sum then doubles digits at even indexes and
        // subtracts 9 from results above 9, so a doubled 7 counts as 5. Non-digit characters count
        // as 0.
        val bin = cardNumber[0].digitToIntOrNull() ?: return false
        if (bin in 4 until 7) {
            var sum = 0
            for (i in 0..15) {
                var mul = cardNumber[i].digitToIntOrNull() ?: 0
                if (i % 2 == 0)
                    mul *= 2
                if (mul > 9)
                    mul -= 9
                sum += mul
            }
            if (sum % 10 == 0)
                return true
        }
        return false
    }

    fun isValidNationalCode(nationalCode: String): Boolean {
        try {
            if (nationalCode.length != 10 ||
                arrayOf("0000000000",
                    "1111111111",
                    "2222222222",
                    "3333333333",
                    "4444444444",
                    "5555555555",
                    "6666666666",
                    "7777777777",
                    "8888888888",
                    "9999999999"
                ).contains(nationalCode) ||
                nationalCode.filter { it.isDigit() }.isEmpty()
                )
                return false
            // A code whose fourth to seventh characters are "****" skips the checksum and counts
            // as valid. Otherwise the first nine digits are weighted 10 down to 2, and b is the
            // sum modulo 11: below 2 it must equal the last digit, else the last digit must be 11
            // - b. For example, a sum of 105 gives b = 6 and needs 5.
            if (nationalCode.substring(3, 7) != "****") {
                var ts = 0
                (0..8).forEach {
                    ts +=
                        ((10 - it) * nationalCode[it].toString().toInt())
                }

                val cd = nationalCode[9].toString().toInt()

                val b = ts % 11
                return if (b < 2) {
                    cd == b
                } else {
                    (cd + b) == 11
                }
            }
            return true
        } catch (e: Exception) {
        }
        // A non-digit outside the masked range makes toInt throw, and the catch turns that into
        // false.
        return false
    }

    /** A whole mobile number: 9 and nine more digits, with or without the leading 0. */
    fun isValidMobile(mobile: String): Boolean = Regex("0?9[0-9]{9}").matches(mobile)

    /**
     *  شماره موبایل را پاکسازی می‌کند
     */
    fun normalizePhone(inUser: String?): String {
        // Input starting with 09 keeps all 11 characters, while the 9, 989, 00989 and +989 forms
        // reduce to their last 10, so "+989123456789" becomes "9123456789". Any other non-null
        // input is returned unchanged, and null gives "".
        return when {
            inUser?.startsWith("09") == true && inUser.length == 11 -> {
                inUser.takeLast(11)
            }
            inUser?.startsWith("9") == true && inUser.length == 10 -> {
                inUser.takeLast(10)
            }
            inUser?.startsWith("989") == true && inUser.length == 12 -> {
                inUser.takeLast(10)
            }
            inUser?.startsWith("00989") == true && inUser.length == 14 -> {
                inUser.takeLast(10)
            }
            inUser?.startsWith("+989") == true && inUser.length == 13 -> {
                inUser.takeLast(10)
            }
            inUser != null  -> {
                inUser
            }
            else -> {
                ""
            }
        }
    }


}
