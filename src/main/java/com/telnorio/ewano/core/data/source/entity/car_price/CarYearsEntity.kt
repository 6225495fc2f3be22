/*
 * Wraps one year string with a mutable selection flag that starts false.
 */
package com.telnorio.ewano.core.data.source.entity.car_price

data class CarYearsEntity(
    val year: String,
    var isSelected: Boolean = false
)
