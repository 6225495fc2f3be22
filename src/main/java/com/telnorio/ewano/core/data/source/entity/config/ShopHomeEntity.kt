/*
 * Describes one shop home entry, and every field is nullable. @Keep shields the class from code
 * shrinking.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ShopHomeEntity(
    val action: String?,
    val actionType: String?,
    val extraData: ExtraDataEntity?,
    val club :String?,
    val imageUrl: String?,
    val title: String?,
    val type: String?
)
