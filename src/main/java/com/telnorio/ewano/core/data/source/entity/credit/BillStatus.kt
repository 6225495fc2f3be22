/*
 * Lists the states a credit bill can hold, with NONE as the last one.
 */
package com.telnorio.ewano.core.data.source.entity.credit

enum class BillStatus {
    COMPLETED,
    ACTIVE,
    DIVIDED,
    EXPIRED,
    NONE
}
