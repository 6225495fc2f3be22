/*
 * Gson reads the destination card owner's name from the lowercase JSON "fullname" key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bankCard

import com.google.gson.annotations.SerializedName

data class DestinationBanCardFullNameRemoteResponse(
    @SerializedName("fullname")
        var fullName: String="" // نام صاحب کارت
)
