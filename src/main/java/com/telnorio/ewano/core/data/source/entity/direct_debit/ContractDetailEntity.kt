/*
 * Parcelable contract settings made parcelable by the parcelize plugin: id may be null and
 * defaults to null, while isEdit and isRenew are mutable flags defaulting to false.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractDetailEntity(
    val id: String? = null,
    val bankCode: String,
    val maxDailyAmount: Long,
    val expiry: Int,
    var isEdit: Boolean = false,
    var isRenew: Boolean = false
): Parcelable
