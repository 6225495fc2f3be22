/*
 * Holds a game entry as six required non-null strings without defaults.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class GameModelEntity(
    val action: String,
    val actionType: String,
    val banner: String,
    val name: String,
    val thumbnail: String,
    val title: String
)
