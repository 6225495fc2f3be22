/*
 * Has the same fields as ConfirmNegativeScoreEntity plus certificateNumber, and each one defaults
 * to an empty string or 0.0 rather than null.
 */
package com.telnorio.ewano.core.data.source.entity.shayrad

data class InquiryNegativeScoreEntity (
    val id: String? = "",
    val commissionAmount: Double? = 0.0,
    val licenseNumber: String? = "",
    val negativePoint: String? = "",
    val isDrivingAllowed: String? = "",
    val certificateNumber: String? = "",
)
