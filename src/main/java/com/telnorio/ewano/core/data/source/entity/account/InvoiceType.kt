/*
 * Five field-kind constants, with no data beyond name and ordinal.
 */
package com.telnorio.ewano.core.data.source.entity.account

enum class InvoiceType {
    PRICE,
    TS,
    STRING,
    PAN,
    BANK_CODE,
}
