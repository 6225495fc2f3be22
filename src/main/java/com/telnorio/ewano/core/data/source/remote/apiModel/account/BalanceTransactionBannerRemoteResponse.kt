package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * A banner shown with a wallet transaction; mapped by toBalanceTransactionBannerEntity.
 */
data class BalanceTransactionBannerRemoteResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("page")
    val page: String?,
    @SerializedName("subType")
    val subType: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("effts")
    val effts: String?,
    @SerializedName("expts")
    val expts: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String?,
    @SerializedName("action")
    val action: ActionCodeRemoteResponse? = null
)
