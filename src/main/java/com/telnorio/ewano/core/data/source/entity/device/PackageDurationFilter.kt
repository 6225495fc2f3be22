/*
 * Mutable duration filter that defaults to one unit of type DAYS with a blank title.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class PackageDurationFilter(
    var title: String = "",
    var durationType: String = "DAYS",
    var duration: Int = 1

)
