/*
 * Holds a debt amount as a Long, a division date kept as a String, and an id.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileRaBillParentEntity (
    val debt : Long,
    val divisionDate : String,
    val id: String
)
