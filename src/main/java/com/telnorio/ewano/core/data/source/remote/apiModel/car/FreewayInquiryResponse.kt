/*
 * Gson model of a freeway inquiry reply: an amount read as Long and a police-lock flag.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class FreewayInquiryResponse(
    @SerializedName("amount")
    val amount: Long,

    @SerializedName("isLockedByPolice")
    val isLockedByPolice: Boolean
)
