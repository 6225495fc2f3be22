/*
 * Holds a single image URL; @Keep stops code shrinking from removing or renaming the class.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class AcceptorEntity(
    var imageUrl: String,
)
