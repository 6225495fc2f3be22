/*
 * Fixed set of barcode kinds, with UNKNOWN as one of its values.
 */
package com.telnorio.ewano.core.data.source.entity.scanner

enum class BarCodeType {

    BILL,
    THIRD_PARTY,
    WALLET_BALANCE,
    BUY_NOW,
    UNKNOWN,
    WALLET_GIFT_VOUCHER_CODE,
    TOP_POS_QR,
    SEKEH
}
