/*
 * Lists the kinds of receipt; ReceiptPageEntity.type picks one, defaulting to CHARGE.
 */
package com.telnorio.ewano.data.enums

enum class ReceiptType {
    CARD_TO_CARD,
    CARD_BALANCE,
    WALLET_INCREASE,
    WALLET_TRANSFER,
    CHARGE,
    PACKAGE,
    BILL,
    QR,
    NOT_FOUND,
    ECOMMERCE,
    BUY_GIFT_CARD,
    CLUB_DONATION
}
