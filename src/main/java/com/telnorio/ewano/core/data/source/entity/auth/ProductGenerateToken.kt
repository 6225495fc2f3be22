/*
 * Holds one id; @Keep stops code shrinking from removing or renaming it.
 */
package com.telnorio.ewano.core.data.source.entity.auth

import androidx.annotation.Keep

@Keep
data class ProductGenerateToken
    (
    var id: String,
)
