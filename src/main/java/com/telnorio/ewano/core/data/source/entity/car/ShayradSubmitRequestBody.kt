/*
 * Holds a national code, a mobile number and a type as Parcelable fields, and Gson writes the
 * mobile number under the JSON key msisdn.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ShayradSubmitRequestBody(
    @SerializedName("nationalCode")
    var nationalCode: String,
    @SerializedName("msisdn")
    var mobileNumber: String,
    @SerializedName("type")
    var type: String
    ):Parcelable
