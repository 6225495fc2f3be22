/*
 * Four invoice states, with NONE first and UNKNOWN last.
 */
package com.telnorio.ewano.data.enums

enum class InvoiceStatusEnum{
    NONE,
    COMPLETED,
    FAILED,
    UNKNOWN
}
