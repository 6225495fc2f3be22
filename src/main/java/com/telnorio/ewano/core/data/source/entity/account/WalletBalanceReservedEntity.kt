package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An amount held back from a balance for a transaction; built by toReservedEntity.
 */
@Parcelize
data class WalletBalanceReservedEntity(
    val transactionId: String,
    val long: Long,
    val type: String
) : Parcelable
