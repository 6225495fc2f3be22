/*
 * Holds the id, voucher and serial strings of one registration.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class ClubRegistrationEntity(
    val id:String,
    val voucher:String,
    val serial:String
)
