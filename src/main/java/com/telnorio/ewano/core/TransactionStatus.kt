/*
 * Lists six transaction states; SUBMITTED and COMPLETED also appear in ViolationPaymentStatus.
 */
package com.telnorio.ewano.core

enum class TransactionStatus {
    COMPLETED, AWAITING_PAYMENT, REQUESTED, SUBMITTED, CANCELED, RESERVED
}
