/*
 * Gson-mapped QR provider entry holding a bank id, a title and a status string from which activity
 * is derived.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class QrProvider(
    @SerializedName("bankId")
    var bankId: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("title")
    var title: String = ""
) {
    /**
     * True only for an exact, case-sensitive ACTIVE; the empty default counts as inactive.
     */
    val isActive: Boolean
        get() = status == "ACTIVE"
}
