/*
 * One title/type/value entry of a barcode response's data list; absent JSON keys leave the
 * property null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.qrcode

import com.google.gson.annotations.SerializedName

data class BarcodeTypeDataRemoteResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
)
