/*
 * Declares the car price operations, each returning a Flow<*>, so callers must cast what they
 * collect. Lookups take code strings; inquiryCarPrice and confirmCarPrice take a submitId, while
 * submitCarPrice takes only a request body.
 */
package com.telnorio.ewano.core.data.repository.car_price

import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import kotlinx.coroutines.flow.Flow

interface CarPriceRepository {

    fun getCardBrands() : Flow<*>
    fun getCarYears(code : String) : Flow<*>
    fun getCarTypes(modelCode : String , year : String) : Flow<*>
    fun getCarColor(carCode : String) : Flow<*>
    fun getCarBody(carCode : String) : Flow<*>
    fun getCarModel(carCode : String) : Flow<*>
    fun inquiryCarPrice(submitId : String) : Flow<*>
    fun confirmCarPrice(submitId : String , confirmCarPriceBody: ConfirmCarPriceRequestBody) : Flow<*>
    fun submitCarPrice(submitCarPriceBody : SubmitCarPriceRequestBody) : Flow<*>

}
