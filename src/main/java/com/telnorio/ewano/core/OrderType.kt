/*
 * Lists eleven order kinds; TOPUP, PACKAGE, ORDER, QR and IPG equal string constants in
 * AppConstant.
 */
package com.telnorio.ewano.core

enum class OrderType {
    WALLET, TRANSFER, CASHBACK, TOPUP, PACKAGE, ORDER, QR, VELLAREL, CARD_REFUND, GIFT, IPG
}
