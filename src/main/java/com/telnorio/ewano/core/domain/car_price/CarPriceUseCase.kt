/*
 * Car data lookups as plain, non-suspending calls that return Flow; getCarTypes alone needs both a
 * model code and a year.
 */
package com.telnorio.ewano.core.domain.car_price

import kotlinx.coroutines.flow.Flow

interface CarPriceUseCase {
    fun getCardBrands(): Flow<*>
    fun getCarBody(carCode: String): Flow<*>
    fun getCarModel(carCode: String): Flow<*>
    fun getCarYears(modelCode: String): Flow<*>
    fun getCarTypes(modelCode: String, year: String): Flow<*>
    fun getCarColor(carCode: String): Flow<*>
}
