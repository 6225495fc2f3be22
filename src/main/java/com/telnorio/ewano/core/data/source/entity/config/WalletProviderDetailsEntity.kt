/*
 * Holds a mutable list of image URL strings, which starts empty by default.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class WalletProviderDetailsEntity(
    val imageUrls: ArrayList<String> = arrayListOf()
)
