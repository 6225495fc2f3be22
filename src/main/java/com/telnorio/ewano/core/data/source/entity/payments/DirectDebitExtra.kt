/*
 * Groups direct-debit badge data and state with optional commission and remaining amounts.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState

/**
 * Badge data and state can be reassigned after construction, while commission and remain are
 * read-only; badge data, commission and remain may be null.
 */
data class DirectDebitExtra(
    var directDebitBadgeData: DirectDebitBadgeData?,
    var directDebitState: DirectDebitState,
    val commission: Long?,
    val remain: Long?
)
