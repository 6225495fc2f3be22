/*
 * Parcelable holder of a haveId flag plus pan and id; all fields are reassignable.
 */
package com.telnorio.ewano.core.data.source.entity.iban

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IbanModel(
    var haveId: Boolean,
    var pan: String = "",
    var id: String = ""
) : Parcelable
