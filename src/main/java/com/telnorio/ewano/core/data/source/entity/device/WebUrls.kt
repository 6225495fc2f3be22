/*
 * Carries one page URL string that can be reassigned after construction.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class WebUrls(
    var fruitMarketPage: String = ""
)
