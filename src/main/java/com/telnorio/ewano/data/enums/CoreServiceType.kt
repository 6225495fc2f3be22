/*
 * Core service kinds, mostly in camelCase plus the upper-case THIRD_PARTY_QR. valueOf and name()
 * use these exact spellings, so renaming a constant changes its string form.
 */
package com.telnorio.ewano.data.enums

enum class CoreServiceType {
    cardTransfer,
    cardBalance,
    serviceBill,
    operatorBill,
    topup,
    packages,
    charity,
    cardRefund,
    privoTo,
    walletIncrease,
    qrScanner,
    soldaRo,
    onlineShop,
    THIRD_PARTY_QR,
    draviRex,
    ewanoCardManagement,
    mciCreditManagement,
    ewanoCardIssuance,
    mciMivaBex,
    evriNex,
    drivingLicense,
    passport,
    carPrice,
    drivingNegativeScore,
    cylaVan,
    cardInfo,
    prilera
}
