/*
 * Holds one plate's serial, number and description as a Parcelable value.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep prevents code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
data class ShayradPlateEntity(
    var serial: String,
    var plateNumber: String,
    var description: String
) : Parcelable
