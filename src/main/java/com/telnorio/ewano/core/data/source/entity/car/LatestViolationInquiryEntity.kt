/*
 * Gson fills these fields from the JSON keys named in SerializedName: two status flags plus a list
 * of violation detail entities.
 */
package com.telnorio.ewano.core.data.source.entity.car

import com.google.gson.annotations.SerializedName

data class LatestViolationInquiryEntity(
    @SerializedName("newCompleted")
    val newCompleted: Boolean,
    @SerializedName("newFailed")
    val newFailed: Boolean,
    @SerializedName("data")
    val data: List<ViolationAllDetailsEntity>
)
