/*
 * A Parcelable alias and bill id, so a bill edit can pass through a Bundle.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditBill(
    var alias: String = "",
    var billId: String = "",
) : Parcelable
