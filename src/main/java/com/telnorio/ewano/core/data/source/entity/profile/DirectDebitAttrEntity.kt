package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only status is mutable; VellaRelStatus must be a type Parcelize can write.
 */
@Parcelize
data class DirectDebitAttrEntity(
    val id: String,
    val bankCode: String,
    val startDate: String,
    val expiry: String,
    val expiryDuration: Int,
    val maxAmount: Long,
    val maxDailyAmount: Long,
    val dailyTransactionsCount: Int,
    val monthlyTransactionsCount: Int,
    var status: VellaRelStatus,
) : Parcelable
