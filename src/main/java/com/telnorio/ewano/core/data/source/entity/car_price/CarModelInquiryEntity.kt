/*
 * Pairs a title with a code, plus a mutable selection flag that starts false.
 */
package com.telnorio.ewano.core.data.source.entity.car_price

data class CarModelInquiryEntity(
    val title: String,
    val code: String,
    var isSelected: Boolean = false
)
