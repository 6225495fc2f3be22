/*
 * Gson maps the JSON "key" field into this AES key holder.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bankCard

import com.google.gson.annotations.SerializedName

data class BankCardAesSecurityKeyRemoteResponse(
    @SerializedName("key")
        var aesSecurityKey: String=""
)
