/*
 * Parcelable banner page; @Parcelize generates parceling from the constructor properties, and
 * banners may be null.
 */
package com.telnorio.ewano.core.data.source.entity.device

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletPointBanners(
    val pageId: String = "",
    val pageInfo: String = "",
    val banners: ArrayList<WalletPointBannersBannerItem>? = null
) : Parcelable
