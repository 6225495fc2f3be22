/*
 * Pairs a reassignable title with a list of question-and-answer items.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileToEntity(
    var title: String,
    var list: List<PrileToItemEntity>
)
