/*
 * Holds a version-check reply mapped by Gson, with getters that fill in values the server leaves
 * out.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import com.google.gson.annotations.SerializedName

data class LastVersionRes(
    @SerializedName("isForce") val isForce: Boolean? = null,
    @SerializedName("versionUrl") val versionUrl: String? = null,
    @SerializedName("versionNumber") val versionNumber: String? = null
) {
    /**
     * A null versionNumber gives 0 and "42" gives 42, but non-numeric text makes toInt throw on
     * every read.
     */
    val lastVersionCode: Int
        get() = versionNumber?.toInt() ?: 0

    /**
     * A missing isForce counts as no forced update.
     */
    val isForceUpdate: Boolean
        get() = isForce ?: false
}
