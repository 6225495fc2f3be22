/*
 * All fields are nullable but default to an empty string or 0.0, so it can be built with no
 * arguments.
 */
package com.telnorio.ewano.core.data.source.entity.shayrad

data class ConfirmNegativeScoreEntity (
    val id: String? = "",
    val commissionAmount: Double? = 0.0,
    val licenseNumber: String? = "",
    val negativePoint: String? = "",
    val isDrivingAllowed: String? = ""
)
