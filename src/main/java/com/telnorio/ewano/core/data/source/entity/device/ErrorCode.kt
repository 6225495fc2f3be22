/*
 * Pairs an error code with its message; both default to empty strings.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class ErrorCode(
    var code: String = "",
    var message: String = ""
)
