/*
 * Pairs a page id and info text with banner items, which default to null, not empty.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class WalletPointBannersResp(
    val pageId: String = "",
    val pageInfo: String = "",
    val banners: ArrayList<WalletPointBannersBannerItemResp>? = null
)
