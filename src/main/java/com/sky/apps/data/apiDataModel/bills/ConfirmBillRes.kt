/*
 * Holds the referenceId string Gson reads from a response, defaulting to empty.
 */
package com.sky.apps.data.apiDataModel.bills

import com.google.gson.annotations.SerializedName

data class ConfirmBillRes(
    @SerializedName("referenceId")
    var referenceId: String = ""
)
