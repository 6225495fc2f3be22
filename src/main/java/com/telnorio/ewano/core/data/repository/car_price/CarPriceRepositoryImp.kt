package com.telnorio.ewano.core.data.repository.car_price

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.webService.CarPriceWebService

import kotlinx.coroutines.flow.flow

/**
 * Every method wraps one web service call in a cold flow, so no request is made until the flow is
 * collected, and each collection repeats the request.
 */
class CarPriceRepositoryImp(val webService: CarPriceWebService) : BaseRepository() ,
    CarPriceRepository {

    val TAG = "CarPriceRepositoryImp"

    /**
     * An exception from the web service call is rethrown to the collector rather than emitted, so
     * callers must catch on the flow.
     */
    override fun getCardBrands() = flow { emit(webService.getCardBrands()) }
    override fun getCarYears(code : String) = flow { emit(webService.getCarModelYears(modelCode = code)) }
    override fun getCarTypes(modelCode: String , year : String) = flow { emit(webService.getCarType(modelCode = modelCode, year = year)) }
    override fun getCarColor(carCode: String) = flow { emit(webService.getCarColor(carCode = carCode)) }
    override fun getCarBody(carCode: String) = flow { emit(webService.getCarBody(carCode = carCode)) }
    override fun getCarModel(carCode: String) = flow { emit(webService.getCarModel(carCode = carCode)) }
    override fun inquiryCarPrice(submitId: String) = flow { emit(webService.inquiryCarPrice(submitId = submitId)) }
    /**
     * The submit id goes alongside the body as a separate argument; the body itself is passed on
     * unchanged.
     */
    override fun confirmCarPrice(submitId: String,confirmCarPriceBody: ConfirmCarPriceRequestBody) = flow { emit(webService.confirmCarPrice(submitId , confirmCarPriceBody)) }
    override fun submitCarPrice(submitCarPriceBody: SubmitCarPriceRequestBody) = flow { emit(webService.submitCarPrice(submitCarPriceBody)) }

}
