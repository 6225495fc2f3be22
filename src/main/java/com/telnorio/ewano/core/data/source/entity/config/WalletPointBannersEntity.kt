/*
 * Groups banner items under a page id and page info, both empty by default, while banners stays
 * null unless supplied.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class WalletPointBannersEntity(
    val pageId: String = "",
    val pageInfo: String = "",
    val banners: ArrayList<WalletPointBannersBannerItemEntity>? = null
)
