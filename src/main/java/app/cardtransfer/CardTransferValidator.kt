/*
 * Validates card-transfer input: four text fields must all be non-empty, and four selection items
 * give a result that the first item gates and the last item settles.
 */
package app.cardtransfer

import app.charity.CardSelectionEmpty
import app.charity.CardSelectionItem
import app.charity.CardSelectionNone
import app.charity.CharityIdValue

class CardTransferValidator {

    fun validateFields(card0: String, card1: String, cvv1: String, cvv2: String): Boolean {
        return card0.isNotEmpty() && card1.isNotEmpty() && cvv1.isNotEmpty() && cvv2.isNotEmpty()
    }

    /**
     * Example: CharityIdValue, Empty, None, Empty gives false, because card1 None clears the card
     * check and cvv1 Empty then copies it; a CharityIdValue cvv1 gives true.
     */
    fun validateCards(cvv0: CardSelectionItem, card0: CardSelectionItem, card1: CardSelectionItem, cvv1: CardSelectionItem): Boolean {
        // Итог определяется первым выбором и переопределяется последующими, если они заданы
        var isValid = false

        // Any other first item returns false.
        if (cvv0 is CharityIdValue) {
            var isCardValid = card0 is CardSelectionEmpty || card0 is CharityIdValue

            if (card1 is CardSelectionEmpty) {
                card0 == CardSelectionNone(null) || cvv1 == CardSelectionNone(null)
            } else if (card1 is CharityIdValue) {
                isCardValid = true
            } else if (card1 is CardSelectionNone) {
                isCardValid = false
            }

            // A CardSelectionNone cvv1 leaves the result false.
            if (cvv1 is CardSelectionEmpty) {
                card0 == CardSelectionNone(null) || card1 == CardSelectionNone(null)
                isValid = isCardValid
            } else if (cvv1 is CharityIdValue) {
                isValid = true
            } else if (cvv1 !is CardSelectionNone) {
                isValid = isCardValid
            }
        }

        return isValid
    }

}
