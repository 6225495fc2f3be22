/*
 * Describes one banner by its image, title, type, action, action type and club extra data.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class BannerEntityOld(
    val action: String,
    val actionType: String,
    val extraData: ClubExtraDataEntity,
    val imageUrl: String,
    val title: String,
    val type: String,
)
