package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A direct-debit contract listed on the profile; built by toDirectDebitListEntity.
 */
@Parcelize
data class DirectDebitEntity(
    val id: String = "",
    val bankId: String = "",
    val startDate: String = "",
    val expireDate: String = "",
    val contractPeriod: String = "",
    val contractStatus: String = "",
    val maxTransactionAmount: String = ""
) : Parcelable
