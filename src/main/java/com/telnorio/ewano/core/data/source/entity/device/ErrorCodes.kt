/*
 * Holds the same code and message pair as ErrorCode, but both are required.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class ErrorCodes(
    var code: String,
    var message: String,
)
