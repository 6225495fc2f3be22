/*
 * Enumerates the two transaction kinds, CARD and WALLET.
 */
package com.telnorio.ewano.core.data.source.entity.account

enum class TransactionsType {
    CARD,
    WALLET
}
