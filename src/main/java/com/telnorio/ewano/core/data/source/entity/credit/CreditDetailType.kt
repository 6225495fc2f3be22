/*
 * Names each kind of credit detail row, from bill status through quitting.
 */
package com.telnorio.ewano.core.data.source.entity.credit

enum class CreditDetailType {
    BILL_STATUS,
    COLLATERAL_STATUS,
    TRANSACTION,
    SUPPORT,
    RULES,
    QUIT
}
