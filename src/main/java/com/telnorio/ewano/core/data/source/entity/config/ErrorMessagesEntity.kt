package com.telnorio.ewano.core.data.source.entity.config

/**
 * One server error code and the message shown for it; built by toErrorEntity.
 */
data class ErrorMessagesEntity(
    val code: String,
    val message: String
)
