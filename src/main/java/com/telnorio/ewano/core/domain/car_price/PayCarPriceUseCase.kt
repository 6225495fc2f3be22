/*
 * Pays a car price in one non-suspending call that receives the submit body and the confirm body
 * together and returns a star-projected Flow.
 */
package com.telnorio.ewano.core.domain.car_price

import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody

import kotlinx.coroutines.flow.Flow

interface PayCarPriceUseCase {

    fun payCarPrice(
        submitCarPriceBody: SubmitCarPriceRequestBody,
        confirmCarPriceBody: ConfirmCarPriceRequestBody,
    ): Flow<*>

}
