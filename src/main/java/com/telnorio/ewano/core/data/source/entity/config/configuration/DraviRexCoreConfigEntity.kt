/*
 * Groups a Long wage with nested info, input-digit rules and two plain text fields.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class DraviRexCoreConfigEntity(
    val wage: Long,
    val draviRexInfo: DraviRexInfoCoreConfigEntity,
    val inputDigits: InputDigitsViolationEntity,
    val plateSubmitOtp: String,
    val paymentInfo: String
)
