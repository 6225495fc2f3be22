/*
 * Lists the payment kinds a PaymentModelEntity can carry. PaymentModelEntity parcels a constant by
 * its name and restores it with valueOf. The constant names, including their mixed casing, must
 * therefore stay exactly as written for parcels to read back.
 */
package com.telnorio.ewano.core.data.source.entity.payments

enum class PaymentType {
    serviceBill,
    operatorBill,
    CHARGE,
    PACKAGE,
    SHOP,
    THIRD_PARTY_QR,
    cardInfo,
    topup,
    packages,
    walletIncrease,
    privoTo,
    qrScanner,
    webViewServices,
    belviNiaBill,
    charity,
    CREDIT_STATEMENT,
    CREDIT_INSTALLMENT,
    CREDIT,
    CARD_ISSUANCE,
    BILL_PAYMENT,
    QR,
    CREDIT_WEB_VIEW_SERVICE,
    CLOSE_CREDIT_NATIVE,
    drivingLicense,
    passport,
    carPrice,
    drivingNegativeScore,
    cylaVan,
    prilera,
    ewanoCardIssuance,
    ewanoCardManagement,
    ALL_INQUIRY_WAGE,
    ALL_INQUIRY,
    VIOLATION_DETAILS_WAGE,
    VIOLATION_DETAILS,
    LATEST_VIOLATION_DETAILS_INQUIRY,
    draviRex,
    evriNex,
    COMMISSION,
    /**
     * This constant is distinct from drivingLicense, because valueOf matches names
     * case-sensitively.
     */
    DRIVING_LICENSE

}
