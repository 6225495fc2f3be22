/*
 * Bundles the used balances with the remaining amount as one Serializable value.
 */
package com.telnorio.ewano.core.data.source.entity.account

data class CalculateAmountEntity(
        val balances: java.util.ArrayList<UsedBalanceEntity>,
        val remain: Long
) : java.io.Serializable
