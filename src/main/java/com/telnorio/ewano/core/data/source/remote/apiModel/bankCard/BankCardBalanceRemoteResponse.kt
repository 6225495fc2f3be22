package com.telnorio.ewano.core.data.source.remote.apiModel.bankCard

import com.google.gson.annotations.SerializedName

/**
 * Balance arrives as a string, so callers must parse it before doing arithmetic.
 */
data class BankCardBalanceRemoteResponse(
    @SerializedName("balance")
        var balance: String ="", // قتبر باقی مانده چقدر از کارت
    @SerializedName("id")
        var id: String =""

)
