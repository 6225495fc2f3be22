package com.telnorio.ewano.data.usecase.car_price

import android.util.Log
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.core.domain.car_price.PayCarPriceUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import app.carprice.usecase.SubmitCarPriceLambda

class PayCarPriceUseCaseImp @Inject internal constructor(
    @JvmField val carPriceRepository: CarPriceRepository,
):PayCarPriceUseCase {
  @JvmField val TAG="PayCarPriceUseCaseImp"
    /**
     * Submits, then confirms the submitted request with the confirm body (its used balances pay for
     * it), and falls back to the inquiry when the confirm fails (SubmitCarPriceLambda and its
     * collectors); the priced result or the error goes out.
     */
    override fun payCarPrice(submitCarPriceBody: SubmitCarPriceRequestBody,confirmCarPriceBody: ConfirmCarPriceRequestBody ) =
        flow(SubmitCarPriceLambda(this, submitCarPriceBody, confirmCarPriceBody))
}
