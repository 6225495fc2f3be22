/*
 * Gson model of one invoice entry; title, type and value are all nullable, default to null, and
 * value is kept as text.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class InvoiceDataRemoteResponse(
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("type")
    val type : String? = null,
    @SerializedName("value")
    val value : String? = null
)
