/*
 * Describes a banner with an image, title, club and action, and @Keep shields it from code
 * shrinking.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class KeepyUppyBannerEntity(
    val action: String,
    val actionType: String,
    val club: String,
    val imageUrl: String,
    val title: String
)
