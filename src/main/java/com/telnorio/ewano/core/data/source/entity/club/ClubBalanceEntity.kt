/*
 * Pairs a service code string with a Long balance value.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class ClubBalanceEntity(
    val serviceCode:String,
    val balance:Long
)
