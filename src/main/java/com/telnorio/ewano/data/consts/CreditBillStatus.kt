/*
 * Three credit bill states; valueOf must match these exact upper-case names.
 */
package com.telnorio.ewano.data.consts

enum class CreditBillStatus {
    CREDIT_STATUS_IN_WITHIN_7_DAYS_OF_REFUND,
    CREDIT_STATUS_SETTLED,
    CREDIT_STATUS_DIVIDED
}
