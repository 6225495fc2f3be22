/*
 * Carries a single required service code for a club.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class ClubsEntity(
    val serviceCode: String
)
