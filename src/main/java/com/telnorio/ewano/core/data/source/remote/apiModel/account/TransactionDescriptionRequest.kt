/*
 * Request body with a description and an alias; fields that are never set are sent as empty
 * strings rather than left out.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class TransactionDescriptionRequest(
    @SerializedName("description")
    var description: String = "",
    @SerializedName("alias")
    var alias: String = ""
)
