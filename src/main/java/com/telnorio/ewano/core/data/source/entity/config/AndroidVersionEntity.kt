/*
 * Android release config: current and minimum version names and build numbers, a download link,
 * payment type and release notes.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class AndroidVersionEntity(
    var currentVersion: String = "",
    var minVersion: String = "",
    var currentBuildNumber: Int = 1,
    var minBuildNumber: Int = 1,
    var downloadLink: String = "",
    var paymentType: String = "",
    var releaseNote: ArrayList<String> = arrayListOf()
)
