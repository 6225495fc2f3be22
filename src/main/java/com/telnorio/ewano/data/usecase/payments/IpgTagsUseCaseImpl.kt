/*
 * Chooses the gateway tag text for the purchase being paid. setPaymentTypeForTags must run first
 * and stores the type and ids; getIpgTagsBasedOnPurchase then reads that state. So the instance
 * describes one purchase at a time, and each later set call replaces it.
 */
package com.telnorio.ewano.data.usecase.payments

import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.domain.payments.IpgTagsUseCase

class IpgTagsUseCaseImpl : IpgTagsUseCase {
    /**
     * Reading this before setPaymentTypeForTags has ever run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: PaymentType
    private var targetOrderId = ""
    private var mnoId = ""
    override fun getIpgTagsBasedOnPurchase(): String? {
        // Ids are upper-cased after a space, e.g. a bill with target "ab12" gives "BILL AB12", and
        // a top-up with no mno gives "TOPUP " with a trailing space; types not listed give null.
        return when (type) {
            PaymentType.BILL_PAYMENT -> {
                "BILL ${targetOrderId.uppercase()}"
            }

            PaymentType.privoTo, PaymentType.webViewServices -> {
                "ORDER"
            }

            PaymentType.walletIncrease -> {
                "INCREASE"
            }

            PaymentType.THIRD_PARTY_QR -> {
                "MPQR"
            }

            PaymentType.packages, PaymentType.PACKAGE -> {
                "PACKAGE ${mnoId.uppercase()}"
            }

            PaymentType.charity -> {
                "CHARITY"
            }

            PaymentType.topup, PaymentType.CHARGE -> {
                "TOPUP ${mnoId.uppercase()}"
            }

            PaymentType.qrScanner, PaymentType.QR -> {
                "QR"
            }

            PaymentType.operatorBill, PaymentType.serviceBill -> {
                "BILL ${targetOrderId.uppercase()}"
            }

            else -> {
                null
            }
        }
    }

    override fun setPaymentTypeForTags(
        paymentType: PaymentType,
        orderTargetId: String?,
        mno: String?,
    ) {
        type = paymentType
        targetOrderId = orderTargetId ?: ""
        mnoId = mno ?: ""
    }
}
