/*
 * Holds the details of the payment in progress and turns them into a WalletBalanceRequestModel.
 * Callers first pass values to setWalletBalanceModel, which keeps them across calls. They then
 * call getWalletBalanceModel, which builds a new request each time and fills in order type, client
 * id and target or order id according to the payment type.
 */
package com.telnorio.ewano.data.usecase.payments

import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.core.domain.wallet.PaymentModelUseCase
import java.util.Objects

class PaymentModelUseCaseImp() : PaymentModelUseCase {
    /**
     * Must be set through setWalletBalanceModel before getWalletBalanceModel runs, or the first
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var type: PaymentType
    private val TAG = "PaymentModelUseCase"
    /**
     * These start empty and keep their last value, so a field not given for the current payment
     * can carry over from an earlier one.
     */
    private var clientId = ""
    private var orderId = ""
    private var orderTargetId = ""
    private var amount: Long = 0
    private var orderType = ""
    override fun getWalletBalanceModel(
    ): WalletBalanceRequestModel {
        val balanceRequest = WalletBalanceRequestModel()
        // Fixed client id, used for types that ignore the stored clientId and as the fallback when
        // it is empty for the QR types.
        val defMno = "75ce206c-e9af-4216-a527-49250dd4ceb5"
        Objects.toString(type)
        // The amount is copied for every type as decimal text, e.g. 15000 becomes "15000".
        balanceRequest.amount = amount.toString()
        val model = when (type) {
            // Top-ups send the stored target id under the fixed client id instead of the stored
            // clientId.
            PaymentType.topup, PaymentType.CHARGE -> {
                balanceRequest.orderType = "TOPUP"
                balanceRequest.orderTargetId = orderTargetId
                balanceRequest.clientId = defMno
                balanceRequest
            }

            PaymentType.serviceBill, PaymentType.operatorBill -> {
                balanceRequest.orderType = "BILL"
                balanceRequest.clientId = clientId
                balanceRequest.orderTargetId = orderTargetId
                balanceRequest
            }

            PaymentType.webViewServices -> {
                balanceRequest.orderType = "ORDER"
                balanceRequest.orderId = orderId
                balanceRequest.clientId = clientId
                balanceRequest
            }

            PaymentType.charity -> {
                balanceRequest.orderTargetId = this.orderTargetId
                balanceRequest.clientId = defMno
                balanceRequest.orderType = "CHARITY"

                balanceRequest
            }

            PaymentType.BILL_PAYMENT -> {
                balanceRequest.orderType = PaymentType.BILL_PAYMENT.toString()
                balanceRequest.clientId = defMno
                balanceRequest
            }

            PaymentType.ALL_INQUIRY, PaymentType.VIOLATION_DETAILS, PaymentType.LATEST_VIOLATION_DETAILS_INQUIRY -> {
                balanceRequest.orderType = "CAR_VIOLATION"
                balanceRequest.clientId = defMno
                balanceRequest
            }

            PaymentType.belviNiaBill -> {
                balanceRequest.orderType = "BILL"
                balanceRequest.clientId = defMno
                balanceRequest
            }

            PaymentType.CREDIT -> {
                balanceRequest.orderType = PaymentType.CREDIT.toString()
                balanceRequest.clientId = defMno
                balanceRequest
            }

            PaymentType.evriNex -> {
                balanceRequest.orderType = "TOLL"
                balanceRequest.clientId = defMno
                balanceRequest
            }

            PaymentType.prilera -> {
                // Only this case and CREDIT_WEB_VIEW_SERVICE take the order type from stored state
                // instead of a constant, so an unset orderType sends an empty string.
                balanceRequest.orderType = this.orderType
                balanceRequest.orderId = this.orderId
                balanceRequest.clientId = clientId
                balanceRequest
            }

            // Third-party QR is the only case that sets balanceType to CURRENCY; the scanned QR
            // cases below instead fall back to the fixed client id when none was stored.
            PaymentType.THIRD_PARTY_QR -> {
                balanceRequest.orderType = "QR"
                balanceRequest.clientId = clientId
                balanceRequest.balanceType = "CURRENCY"
                balanceRequest
            }

            PaymentType.qrScanner -> {
                balanceRequest.orderType = "QR"
                // ifEmpty covers both a value that was never set and one set to "", so clientId ""
                // sends the fixed id.
                balanceRequest.clientId = clientId.ifEmpty { defMno }
                balanceRequest
            }

            PaymentType.QR -> {
                balanceRequest.orderType = PaymentType.QR.toString()
                balanceRequest.clientId = clientId.ifEmpty { defMno }
                balanceRequest
            }

            PaymentType.privoTo -> {
                balanceRequest.orderType = "ORDER"
                balanceRequest.orderId = orderId
                balanceRequest.clientId = defMno
                balanceRequest
            }

            PaymentType.cardInfo -> {
                balanceRequest.orderType = "COMMISSION"
                balanceRequest.clientId = defMno
                balanceRequest.balanceType = "CARD_INFO"
                balanceRequest.balanceKey = "balance"
                balanceRequest
            }

            PaymentType.CREDIT_WEB_VIEW_SERVICE -> {
                balanceRequest.orderType = orderType
                balanceRequest.orderId = orderId
                balanceRequest.clientId = clientId
                balanceRequest
            }

            PaymentType.VIOLATION_DETAILS_WAGE, PaymentType.ALL_INQUIRY_WAGE, PaymentType.COMMISSION -> {
                balanceRequest.orderType = "COMMISSION"
                balanceRequest.clientId = defMno
                balanceRequest
            }

            // Credit statement and installment set only the order type and the amount; client id
            // and the other ids stay at the model's defaults.
            PaymentType.CREDIT_STATEMENT -> {
                balanceRequest.orderType = "HAMPA_CREDIT_BILL"
                balanceRequest
            }

            PaymentType.CREDIT_INSTALLMENT -> {
                balanceRequest.orderType = "HAMPA_CREDIT_INSTALLMENT"
                balanceRequest
            }

            PaymentType.packages, PaymentType.PACKAGE -> {
                balanceRequest.orderType = "PACKAGE"
                balanceRequest.orderTargetId = this.orderTargetId
                balanceRequest.clientId = defMno
                balanceRequest
            }

            else -> {
                balanceRequest
            }
        }
        return model
    }

    override fun setWalletBalanceModel(
        paymentType: PaymentType?,
        clientId: String?,
        orderId: String?,
        orderTargetId: String?,
        orderType: String?,
        amount: Long?,
    ) {
        // Null arguments are ignored instead of clearing fields, so passing null for clientId
        // keeps the previous one; only an explicit "" clears a string field.
        paymentType?.let {
            this.type = it
        }
        clientId?.let {
            this.clientId = it
        }
        orderId?.let {
            this.orderId = it
        }
        orderTargetId?.let {
            this.orderTargetId = it
        }
        orderType?.let {
            this.orderType = it
        }
        amount?.let {
            this.amount = it
        }
    }

}
