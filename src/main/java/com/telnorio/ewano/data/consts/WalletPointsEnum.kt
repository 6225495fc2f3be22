/*
 * Five wallet point categories, with OTHER declared last at ordinal four.
 */
package com.telnorio.ewano.data.consts

enum class WalletPointsEnum {
    WALLET, PROTEIN, FRUITS, MARKET, OTHER
}
