/*
 * Kinds of transaction a receipt can describe, including a notFound entry.
 */
package com.sky.apps.data.enam

enum class ReceiptType {
    cardToCard,
    cardBalance,
    walletIncrease,
    walletTransfer,
    cardCharge,
    simPackage,
    bill,
    qr,
    notFound,
    ecommerce,
    buyGiftCard,
    clubDonation
}
