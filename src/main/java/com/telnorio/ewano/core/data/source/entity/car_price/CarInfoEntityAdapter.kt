/*
 * Immutable title-value pair of strings, whose equality compares both fields.
 */
package com.telnorio.ewano.core.data.source.entity.car_price

data class CarInfoEntityAdapter(
    val title: String,
    val value: String
)
