/*
 * Implements CarPriceRepository by wrapping each request in a cold flow builder, so nothing is
 * sent until someone collects, and every collection sends the request again. Each builder hands
 * the repository itself and the call's arguments to a flow object or function from the carprice
 * package, which does the work and emits into the builder's collector. The declared element types
 * narrow the interface's Flow<*>: color and body as lists, inquiry and confirm as
 * ConfirmCarPriceEntity, and submit as SubmitCarPriceEntity.
 */
package com.telnorio.ewano.core.data.repository.car_price

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.webService.CarPriceWebService

import kotlinx.coroutines.flow.flow
import carprice.*
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car_price.ConfirmCarPriceEntity
import com.telnorio.ewano.core.data.source.entity.car_price.SubmitCarPriceEntity

class CarPriceRepositoryImp(val webService: CarPriceWebService) : BaseRepository() ,
    CarPriceRepository {

    val TAG = "CarPriceRepositoryImp"

    /**
     * Each request's body is one of the carprice package's flows: Loading, then the answer mapped to
     * its entities, or Error when the call throws.
     */
    override fun getCardBrands() = flow<ResponseState<*>> { CarBrandFlow(this@CarPriceRepositoryImp)(this) }
    override fun getCarYears(code : String) = flow<ResponseState<*>> { CarYearsFlow(this@CarPriceRepositoryImp, code)(this) }
    override fun getCarTypes(modelCode: String , year : String) = flow<ResponseState<*>> { CarTypeFlow(this@CarPriceRepositoryImp, modelCode, year)(this) }
    /**
     * Color and body are not built as objects and invoked with the collector; they go through
     * plain carprice functions that take the repository and the car code.
     */
    override fun getCarColor(carCode: String) = flow<ResponseState<List<*>?>> { carColorList(this@CarPriceRepositoryImp, carCode) }
    override fun getCarBody(carCode: String) = flow<ResponseState<List<*>?>> { carBodyList(this@CarPriceRepositoryImp, carCode) }
    override fun getCarModel(carCode: String) = flow<ResponseState<*>> { CarModelFlow(this@CarPriceRepositoryImp, carCode)(this) }
    override fun inquiryCarPrice(submitId: String) = flow<ResponseState<ConfirmCarPriceEntity?>> { ConfirmCarPriceFlow(this@CarPriceRepositoryImp, submitId).invoke(this) }
    /**
     * The three-argument call resolves to the carprice package function, not this two-argument
     * override, so it does not recurse.
     */
    override fun confirmCarPrice(submitId: String,confirmCarPriceBody: ConfirmCarPriceRequestBody) = flow<ResponseState<ConfirmCarPriceEntity?>> { confirmCarPrice(this@CarPriceRepositoryImp, submitId, confirmCarPriceBody) }
    override fun submitCarPrice(submitCarPriceBody: SubmitCarPriceRequestBody) = flow<ResponseState<SubmitCarPriceEntity?>> { SubmitCarPriceFlow(this@CarPriceRepositoryImp, submitCarPriceBody)(this) }

}
