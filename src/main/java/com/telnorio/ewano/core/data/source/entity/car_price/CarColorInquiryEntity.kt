/*
 * Color option with title, code and color string, and an isSelected flag that starts false.
 */
package com.telnorio.ewano.core.data.source.entity.car_price

data class CarColorInquiryEntity(
    val title: String,
    val code: String,
    val color: String,
    var isSelected: Boolean = false
)
