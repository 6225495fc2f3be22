/*
 * Holds the image URLs for one card sample and a mutable selection flag.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class WalletProviderDetails(
    val imageUrls: ArrayList<String> = arrayListOf(),
    var isSelected: Boolean = false
)
