/*
 * Enumerates three ways of increasing the wallet, direct debit among them.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

enum class IncreaseWalletType {
    IPG,
    DIRECT_DEBIT,
    MPG
}
