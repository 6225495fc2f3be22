/*
 * Wallet-transfer mno entry holding a title, status, image URLs and a list of valid prefixes.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class MnoWalletTransferBasedEntity(
    val title: String,
    val mno: String,
    val status: String,
    val imageUrl: String,
    val iconUrl: String,
    val validPrefixes: List<String>
)
