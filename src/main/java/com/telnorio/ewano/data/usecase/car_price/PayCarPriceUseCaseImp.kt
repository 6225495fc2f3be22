package com.telnorio.ewano.data.usecase.car_price

import android.util.Log
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.core.domain.car_price.PayCarPriceUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class PayCarPriceUseCaseImp @Inject internal constructor(
    @JvmField val carPriceRepository: CarPriceRepository,
):PayCarPriceUseCase {
  @JvmField val TAG="PayCarPriceUseCaseImp"
    /**
     * Only the submit body is sent; the confirm body is accepted but not passed to the repository
     * here.
     */
    override fun payCarPrice(submitCarPriceBody: SubmitCarPriceRequestBody,confirmCarPriceBody: ConfirmCarPriceRequestBody ) =
        flow {
            carPriceRepository.submitCarPrice(submitCarPriceBody).collect {
                // Each state is emitted before being logged, so a slow collector delays the log
                // line.
                emit(it)
                Log.d(TAG, "payCarPrice -->$it")
            }
        }
}
