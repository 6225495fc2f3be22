/*
 * Parcelable wrapper around a single string id, which Keep protects from shrinking.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ShayradSubmittedIdEntity(
    var id: String
):Parcelable
