/*
 * Holds one question and its answer, both required, non-null and reassignable.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileToItemEntity(
    var question: String,
    var answer: String
)
