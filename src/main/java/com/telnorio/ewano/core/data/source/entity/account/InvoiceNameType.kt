/*
 * Names the kind of invoice; InvoiceEntity's secondary constructor stores one as its type string
 * through toString, which here is the constant's name, for example CARPRICE.
 */
package com.telnorio.ewano.core.data.source.entity.account

enum class InvoiceNameType {
    PAYMENT,
    STORE,
    ACCOUNT,
    CARD_TRANSFER,
    TOPUP,
    PACKAGE,
    CARD_TO_CARD,
    CARD_BALANCE,
    CARD_REFUND,
    SERVICE_BILL,
    OPERATOR_BILL,
    WALLET_INCREASE,
    CAR_VIOLATION,
    CHARITY,
    QR_SCANNER,
    THIRD_PARTY_QR,
    REDEEM_CARD,
    CREDIT_INSTALLMENT,
    CREDIT_BILL,
    CREDIT_TRANSACTION,
    WELFARE_TRANSFER,
    CARD_INFO,
    PASSPORT,
    DRIVING_LICENSE,
    DRIVING_NEGATIVE_SCORE,
    ACTIVE_PLATES,
    CAR_TOLL,
    CARPRICE
}
