/*
 * Gson request body carrying a verified card's new expiry, alias and starred flag.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bankCard

import com.google.gson.annotations.SerializedName

/**
 * Unlike the origin-card request, it carries no id.
 */
data class UpdatedVerifiedBankCardRequest(
    @SerializedName("expiry")
    var expireDate: String="",

    @SerializedName("alias")
    var title: String="",

    @SerializedName("starred")
    var isDefault:Boolean=false
)
