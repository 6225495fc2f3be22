/*
 * Serializable body option with title and code, and a mutable isSelected flag that defaults to
 * false.
 */
package com.telnorio.ewano.core.data.source.entity.car_price

import java.io.Serializable

data class CarBodyInquiryEntity(
    val title: String,
    val code: String,
    var isSelected: Boolean = false,
) : Serializable
