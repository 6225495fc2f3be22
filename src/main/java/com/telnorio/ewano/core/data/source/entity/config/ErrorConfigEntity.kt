/*
 * Wraps a read-only list of error message entries, kept by @Keep.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ErrorConfigEntity(val errorEntities: List<ErrorMessagesEntity>)
