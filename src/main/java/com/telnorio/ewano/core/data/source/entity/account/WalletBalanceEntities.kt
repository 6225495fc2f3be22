/*
 * Maps a PaymentType onto an InvoiceTransactionType. Bill, QR-scan and violation types become
 * PAYMENT, third-party QR and privoTo become ORDER, charge, top-up and package types become TOPUP,
 * and charity becomes CHARITY.
 */
package com.telnorio.ewano.core.data.source.entity.account

import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import java.util.Objects

/**
 * convert [PaymentType] to [InvoiceTransactionType]
 */
fun getInvoicePaymentType(paymentType: PaymentType): InvoiceTransactionType {
    Objects.toString(paymentType)
    return when(paymentType){
        PaymentType.serviceBill,
        PaymentType.operatorBill,
        PaymentType.qrScanner,
        PaymentType.VIOLATION_DETAILS,
        PaymentType.VIOLATION_DETAILS_WAGE,
        PaymentType.belviNiaBill -> {
            InvoiceTransactionType.PAYMENT
        }
        PaymentType.THIRD_PARTY_QR,
        PaymentType.privoTo -> {
            InvoiceTransactionType.ORDER
        }
        PaymentType.CHARGE,
        PaymentType.topup,
        PaymentType.PACKAGE,
        PaymentType.packages -> {
            InvoiceTransactionType.TOPUP
        }
        PaymentType.charity -> {
            InvoiceTransactionType.CHARITY
        }
        else ->  {
            // Any PaymentType not listed above falls back to ACCOUNT.
            InvoiceTransactionType.ACCOUNT
        }
    }
}
