/*
 * Lists three payment kinds; the name BILL equals the "BILL" string constants.
 */
package com.telnorio.ewano.core

enum class PaymentType {
    BILL, PURCHASE, WALLET
}
