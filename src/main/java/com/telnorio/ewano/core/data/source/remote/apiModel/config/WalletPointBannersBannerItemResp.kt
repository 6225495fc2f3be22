/*
 * Holds one banner entry of a wallet-point banner response; every field is nullable, so readers
 * must handle absent values.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class WalletPointBannersBannerItemResp(
    val id: String? = "",
    val action: String?,
    val actionType: String?,
    val imageUrl: String?,
    val title: String?,
    val type: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?,
    val description: String? = "",
    val enable :Boolean?= false
)
