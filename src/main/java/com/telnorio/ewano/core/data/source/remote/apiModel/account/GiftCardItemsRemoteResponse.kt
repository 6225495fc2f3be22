/*
 * Gson model for one gift card item, with barcode, title and nested attributes; a missing key
 * leaves an empty string, while attributes stays null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class GiftCardItemsRemoteResponse(
    @SerializedName("barcode"    ) val barcode    : String?                             = "",
    @SerializedName("title"      ) val title      : String?                             = "",
    @SerializedName("attributes" ) val attributes : GiftCardItemAttributesRemoteResponse? = null
)
