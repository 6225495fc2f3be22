/*
 * An amount option that starts clickable and unselected; only its value is immutable.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

data class PriceItemEntity(
    var isClickable: Boolean = true,
    var isSelected: Boolean = false,
    val value: String
)
