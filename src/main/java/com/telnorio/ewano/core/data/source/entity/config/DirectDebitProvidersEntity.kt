/*
 * Mutable bank entry with a status; defaults allow construction without arguments, and setValues
 * starts true.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class DirectDebitProvidersEntity(
    var bankId: String = "",
    var setValues: Boolean = true,
    var status: String = "",

    )
