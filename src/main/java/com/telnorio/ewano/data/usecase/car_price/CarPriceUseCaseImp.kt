/*
 * Exposes the car price lookups of CarPriceRepository as flows. Each method builds a cold flow
 * that, when collected, collects the matching repository flow and re-emits every value unchanged,
 * passing its arguments straight through. Brands, models, years, types, body and colour are each
 * looked up by a separate call.
 */
package com.telnorio.ewano.data.usecase.car_price

import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepository
import com.telnorio.ewano.core.domain.car_price.CarPriceUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class CarPriceUseCaseImp @Inject internal constructor(
    val carPriceRepository: CarPriceRepository,
    ) : CarPriceUseCase {
    /**
     * Nothing happens until the returned flow is collected, and each collection calls
     * getCardBrands() again.
     */
    override fun getCardBrands() =
        flow {
            carPriceRepository.getCardBrands().collect {
                emit(it)
            }
        }

   override fun getCarModel(carCode: String) =
        flow {
            carPriceRepository.getCarModel(carCode).collect{
                emit(it)
            }

        }

   override fun getCarYears(modelCode: String) =
        flow {
            carPriceRepository.getCarYears(modelCode).collect{
                emit(it)
            }
        }

    /**
     * Unlike the other lookups, types need two keys: the model code and the year string are passed
     * to the repository together.
     */
    override fun getCarTypes(modelCode: String, year: String) =
        flow {
            carPriceRepository.getCarTypes(modelCode,year).collect {
                emit(it)
            }
        }

       override fun getCarBody(carCode: String) =
        flow {
            carPriceRepository.getCarBody(carCode).collect {
                emit(it)
            }
        }

    override fun getCarColor(carCode: String) =
        flow {
            carPriceRepository.getCarColor(carCode).collect {
                emit(it)
            }
        }
}
