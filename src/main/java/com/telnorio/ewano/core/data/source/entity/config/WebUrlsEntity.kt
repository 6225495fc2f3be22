/*
 * Stores one mutable web page URL string, which is empty by default.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class WebUrlsEntity(
    var fruitMarketPage: String = ""
)
