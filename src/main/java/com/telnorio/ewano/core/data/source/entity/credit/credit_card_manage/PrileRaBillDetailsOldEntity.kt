/*
 * Bill details pairing a debt amount and number with a PrileRaBillParentEntity.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileRaBillDetailsOldEntity(
    val debt: Long,
    val no: Int,
    val parent: PrileRaBillParentEntity
)
