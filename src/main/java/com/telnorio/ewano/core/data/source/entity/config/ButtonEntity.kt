/*
 * Immutable config record for a button; every field is required and non-null.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ButtonEntity(
    val action: String,
    val actionType: String,
    val active: Boolean,
    val text: String
)
