/*
 * Wraps one image URL as a Parcelable value, so it can travel inside an Android Bundle or Intent.
 */
package com.telnorio.ewano.core.data.source.entity.device

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Acceptor(
    var imageUrl: String
) : Parcelable
