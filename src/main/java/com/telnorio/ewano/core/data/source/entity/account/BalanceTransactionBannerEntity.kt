package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A banner shown on a wallet transaction's details; built by toBalanceTransactionBannerEntity.
 */
@Parcelize
data class BalanceTransactionBannerEntity(
    val id: String?,
    val page: String?,
    val subType: String?,
    val imageUrl: String?,
    val priority: Int?,
    val status: String?,
    val effts: String?,
    val expts: String?,
    val title: String?,
    val description: String?,
    val thumbnailUrl: String?,
    val actionCodeEntity: ActionCodeEntity?
) : Parcelable
