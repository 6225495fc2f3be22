/*
 * Request body that Gson serializes as a single code field; code has no default.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.voucher

import com.google.gson.annotations.SerializedName

data class ApplyGiftCardReq(
    @SerializedName("code")
    var code: String,
)
