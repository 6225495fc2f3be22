/*
 * Groups a list of old-style banners with one message entity.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ServicesEntity(
    val banners: ArrayList<BannerEntityOld>,
    val message: MessageEntity
)
