/*
 * Pairs a source card number with its bank name in a Parcelable holder that defaults to empty
 * strings.
 */
package com.telnorio.ewano.core.data.source.entity.other

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardTransferSourceModel(
    var sourceCardNumber: String = "",
    var sourceBankName: String = "",
) : Parcelable
