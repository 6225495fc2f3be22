/*
 * Every field is nullable yet has a non-null default, so an omitted argument differs from an
 * explicit null.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileRaIntroEntity(
    val imageUrl: String? = "",
    val title: String? = "",
    val description: String? = ""
)
