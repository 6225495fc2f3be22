/*
 * Mutable code-and-message pair; both default to empty strings, so no arguments are needed.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ErrorCodeEntity(var code: String = "", var message: String = "")
