/*
 * Nine transaction categories; constants carry nothing beyond name and ordinal.
 */
package com.telnorio.ewano.core.data.source.entity.account

enum class InvoiceTransactionType {
    ACCOUNT,
    PAYMENT,
    TOPUP,
    ORDER,
    CHARITY,
    HAMPA_CREDIT_BILL,
    HAMPA_CREDIT_INSTALLMENT,
    CREDIT,
    QR
}
