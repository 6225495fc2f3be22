/*
 * Pairs a bill type id with its title and icon URL.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class BillIconsEntity (
    var billTypeId: String = "",
    var title: String = "",
    var iconUrl: String = ""
)
