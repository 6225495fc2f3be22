/*
 * Event carrying a new card number string alongside the current one.
 */
package app.garlenex

import events.ContractNavigationFactory

data class UpdateBankCardNumberInput(
    val bankCard : String,
    val currentBankCard : String
): ContractNavigationFactory() {

    /**
     * The label omits the Input suffix of the class name.
     */
    override fun toString(): String = "UpdateBankCardNumber(bankCard=$bankCard, currentBankCard=$currentBankCard)"
}
