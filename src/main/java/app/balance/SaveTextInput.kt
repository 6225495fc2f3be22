/*
 * Publishes the typed card number to cardNumberFlow only when IranValidationUtils accepts it; any
 * rejected text leaves the flow holding an empty string.
 */
package app.balance

import app.ui.dialog.IranValidationUtils
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

fun saveTextInput(
    vm: CardBalanceFragmentVM,
    text: String
) {
    vm.cardNumberFlow.value =
        if (!IranValidationUtils.isValidCardNumber(text)) "" else text
}
