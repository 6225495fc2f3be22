/*
 * One selectable expiry option: days defaults to -1 but may be null, and isSelected is the only
 * mutable field.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class ExpiryDateEntity(
    val days: Int? = -1,
    val title: String?,
    var isSelected: Boolean = false
)
