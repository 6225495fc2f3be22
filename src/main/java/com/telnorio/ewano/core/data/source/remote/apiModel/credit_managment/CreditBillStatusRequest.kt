/*
 * Request carrying one bill id, written under the JSON key billId; @Parcelize generates its
 * Parcelable implementation, so it can travel in Android Bundles.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditBillStatusRequest(
    @SerializedName("billId")
    val billId: String
): Parcelable
