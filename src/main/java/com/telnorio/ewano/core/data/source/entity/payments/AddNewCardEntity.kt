/*
 * Holds only the id of a newly added card.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class AddNewCardEntity(
    val id: String,
)
