/*
 * Gson request body for a bill edit; visible is sent as true unless the caller passes false.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

data class EditBillRemoteRequest(
    @SerializedName("alias")
    val alias: String = "",
    @SerializedName("visible")
    val visible: Boolean = true
)
