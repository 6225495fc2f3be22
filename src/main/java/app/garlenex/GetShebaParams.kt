/*
 * Event carrying the id, pan and used balances for a sheba request. PaymentResultListener builds
 * it from a payment result.
 */
package app.garlenex

import events.ContractNavigationFactory

data class GetShebaParams(
    val id: String?,
    val pan: String?,
    val usedBalances: ArrayList<String>
): ContractNavigationFactory() {

    /**
     * Combines usedBalances, then id, then pan with the multiplier 31, with a null id or pan
     * counting as 0.
     */
    override fun hashCode(): Int =
        (usedBalances.hashCode() * 31 + (id?.hashCode() ?: 0)) * 31 + (pan?.hashCode() ?: 0)

    /**
     * The label reads GetSheba, not the class name.
     */
    override fun toString(): String = "GetSheba(usedBalances=$usedBalances, id=$id, pan=$pan)"
}
