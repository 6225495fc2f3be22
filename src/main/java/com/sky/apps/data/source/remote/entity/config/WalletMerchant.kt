/*
 * Carries one wallet merchant's image URL, read from the "imageUrl" JSON key.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class WalletMerchant(
    @SerializedName("imageUrl")
    val imageUrl: String
)
