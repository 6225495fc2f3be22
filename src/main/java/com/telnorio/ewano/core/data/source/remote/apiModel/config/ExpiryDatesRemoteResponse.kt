/*
 * Pairs a day count with an optional title, keyed by property names.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class ExpiryDatesRemoteResponse(
    val days: Int,
    val title: String?
)
