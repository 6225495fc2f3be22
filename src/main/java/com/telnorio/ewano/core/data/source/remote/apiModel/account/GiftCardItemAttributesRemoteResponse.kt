/*
 * Gson model for a gift card item's usage title and image list; absent keys keep the empty
 * defaults.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class GiftCardItemAttributesRemoteResponse(
    @SerializedName("usageTitle"    ) val usageTitle : String?       = "",
    @SerializedName("images"        ) val images     : List<String>? = arrayListOf()
)
