/*
 * Version settings read from JSON: version names, build numbers, download link, payment type and
 * release notes, each with a default for when its field is absent.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AndroidVersion(
    @SerializedName("currentVersion")
    var currentVersion: String = "",
    @SerializedName("minVersion")
    var minVersion: String = "",
    @SerializedName("currentBuildNumber")
    var currentBuildNumber: Int = 287,
    @SerializedName("minBuildNumber")
    var minBuildNumber: Int = 1,
    @SerializedName("downloadUrl")
    var downloadLink: String = "",
    @SerializedName("walletIncreasePaymentType")
    var paymentType: String = "",
    @SerializedName("releaseNote")
    var releaseNote: ArrayList<String> = ArrayList()
) {
    /**
     * Returns true for any paymentType except exactly "API", so the empty default also gives true.
     */
    fun payByIpg(): Boolean {
        return paymentType != "API"
    }
}
