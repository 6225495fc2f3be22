/*
 * Plain value pairing a key and a title with an optional colour string.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class Home(
    val key: String,
    val title: String,
    val color: String?,
)
