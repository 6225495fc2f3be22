/*
 * Describes an app version record: current and minimum versions and build numbers, a download
 * link, a payment type and release notes. Every field has a default, so an empty record can be
 * built.
 */
package com.telnorio.ewano.core.data.source.entity.device

import java.util.ArrayList

data class AndroidVersion(
    var currentVersion: String = "",
    var minVersion: String = "",
    var currentBuildNumber: Int = 0,
    var minBuildNumber: Int = 1,
    var downloadLink: String = "",
    var paymentType: String = "",
    var releaseNote: ArrayList<String> = ArrayList()
) {
    /**
     * Only the exact, case-sensitive "API" returns false; any other value, including the empty
     * default, returns true.
     */
    fun payByIpg(): Boolean {
        return paymentType != "API"
    }
}
