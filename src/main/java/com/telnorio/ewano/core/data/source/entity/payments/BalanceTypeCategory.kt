/*
 * Two category values, FIXED_HEADER and BALANCE, for grouping balance entries.
 */
package com.telnorio.ewano.core.data.source.entity.payments

enum class BalanceTypeCategory {

    FIXED_HEADER, BALANCE
}
