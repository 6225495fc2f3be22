/*
 * Brand option with code and title, and a mutable isSelected flag that starts false.
 */
package com.telnorio.ewano.core.data.source.entity.car_price

data class CarBrandInquiryEntity(
    val code: String,
    val title: String,
    var isSelected: Boolean = false,
)
