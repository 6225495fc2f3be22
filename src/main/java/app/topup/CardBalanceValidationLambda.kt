package app.topup

import app.ui.dialog.IranValidationUtils
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

/**
 * Holds one of several four-field form checks; caseIndex picks which one runs, and only case 2
 * needs a view model.
 */
class CardBalanceValidationLambda constructor(
    private val caseIndex: Int,
    private val viewModel: CardBalanceFragmentVM?,
) : suspend (String, String, String, String) -> Boolean {

    constructor(caseIndex: Int) : this(caseIndex, null)

    /**
     * Building from a view model always selects case 2, the card check that reads the view model's
     * card state.
     */
    constructor(viewModel: CardBalanceFragmentVM) : this(2, viewModel)

    override suspend fun invoke(p1: String, p2: String, p3: String, p4: String): Boolean =
        when (caseIndex) {
            // Plain form check: every field has to be filled in.
            0, 1 -> p1.isNotEmpty() && p2.isNotEmpty() && p3.isNotEmpty() && p4.isNotEmpty()
            else -> {
                // Any index other than 0 or 1 expects a view model, so building with the Int
                // constructor and such an index throws here.
                val viewModel = viewModel!!
                // Either a saved card is selected or the typed card number is valid.
                val cardValid = if (viewModel.cardNumber.isEmpty() && viewModel.selectedCard.value != null) true else viewModel.cardNumber.isNotEmpty() && IranValidationUtils.isValidCardNumber(viewModel.cardNumber)
                // The first value is not part of this check.
                p2.isNotEmpty() and cardValid and p3.isNotEmpty() and p4.isNotEmpty()
            }
        }
}
