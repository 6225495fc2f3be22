/*
 * Gson response carrying a single referenceId string, empty by default.
 */
package com.sky.apps.data.apiDataModel.qr

import com.google.gson.annotations.SerializedName

data class ConfirmQrRes(
    @SerializedName("referenceId")
    var referenceId: String = "",
)
