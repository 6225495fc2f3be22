/*
 * An installment summary made of a title and a list of key/value detail rows, both null when the
 * JSON omits them.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class InstallmentSummeryRemoteResponse(
    @SerializedName("title") var title: String? = null,
    @SerializedName("details") var details: List<InstallmentSummeryDetailsRemoteResponse>? = null
)
