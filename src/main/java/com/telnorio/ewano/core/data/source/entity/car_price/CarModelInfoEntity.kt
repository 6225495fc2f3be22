/*
 * Holds one car's codes, year, brand, model and kilometer reading, plus a list of
 * CarInfoEntityAdapter entries, all fixed at construction.
 */
package com.telnorio.ewano.core.data.source.entity.car_price

import java.util.ArrayList

/**
 * Only the five var fields can change after construction; each defaults to an empty string, so
 * callers can omit them.
 */
data class CarModelInfoEntity(
    val type: String,
    val carCode: String,
    val color: String,
    val carTypeCode: String,
    val carYear: String,
    val brand: String,
    val carModel: String,
    val kilometer: String,
    val list: ArrayList<CarInfoEntityAdapter>,

    var manufacturingValue: String = "",
    var modelValue: String = "",
    var yearValue: String = "",
    var typeValue: String = "",
    var colorValue: String = "",

    )
