/*
 * Mutable filter for package durations; built with no arguments, it is an empty-titled span of 1
 * in "DAYS".
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class PackageDurationFilterEntity(
    var title: String = "",
    var durationType: String = "DAYS",
    var duration: Int = 1
)
