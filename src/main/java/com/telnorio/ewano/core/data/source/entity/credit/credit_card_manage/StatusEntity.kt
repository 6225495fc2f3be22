/*
 * Wraps a single status string, Parcelable so it can travel in a Bundle or Intent.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatusEntity(
    var status: String = ""
): Parcelable
