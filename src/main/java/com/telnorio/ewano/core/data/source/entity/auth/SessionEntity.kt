/*
 * Session id, key and prime are nullable but start as empty strings.
 */
package com.telnorio.ewano.core.data.source.entity.auth

import androidx.annotation.Keep

@Keep
data class SessionEntity(
    var id: String? = "",
    var key: String? = "",
    var prime: String? = "",
)
