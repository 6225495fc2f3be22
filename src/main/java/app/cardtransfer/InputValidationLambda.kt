/*
 * Checks card-entry fields: mode 0 needs a card number of at least three characters, while any
 * other mode rejects a card number or CVV2 that still contains an underscore.
 */
package app.cardtransfer

class InputValidationLambda(
    private val mode: Int,
) {
    operator fun invoke(
        cardNumber: String,
        cvv2: String,
        expirationDate: String,
    ): Boolean {
        if (mode == 0) {
            return cardNumber.isNotEmpty() &&
                cardNumber.length >= 3 &&
                cvv2.isNotEmpty() &&
                expirationDate.isNotEmpty()
        }

        return cardNumber.isNotEmpty() &&
            !cardNumber.contains("_") &&
            cvv2.isNotEmpty() &&
            !cvv2.contains("_") &&
            expirationDate.isNotEmpty()
    }
}
