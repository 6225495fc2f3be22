/*
 * One key/value row of an installment summary; both properties default to null, so keys missing
 * from the JSON stay unset.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class InstallmentSummeryDetailsRemoteResponse(
    @SerializedName("key") var key: String? = null,
    @SerializedName("value") var value: String? = null
)
