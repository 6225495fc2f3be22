/*
 * A banner item for delegate-adapter lists, identified by its image URL.
 */
package com.telnorio.ewano.core.data.source.entity.config

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class HomeBannerEntity(
    val code: String? = null,
    val imageUrl: String? = null
) : DelegateAdapterItem {
    /**
     * A null imageUrl gives an empty id, so all such banners share one id.
     */
    override fun id(): String = imageUrl ?: ""
    override fun content(): String = imageUrl ?: ""

}
