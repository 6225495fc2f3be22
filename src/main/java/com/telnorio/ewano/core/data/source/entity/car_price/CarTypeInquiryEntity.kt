/*
 * Ties a car code and type code to a title; isSelected starts false.
 */
package com.telnorio.ewano.core.data.source.entity.car_price

data class CarTypeInquiryEntity(
    val carCode : String,
    val carTypeCode : String,
    val title : String,
    var isSelected : Boolean = false
)
