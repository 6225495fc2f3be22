package com.telnorio.ewano.data.usecase.topUp

import android.util.Log
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.topUp.TopUpRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.core.domain.topUp.ChargeUseCase
import com.telnorio.ewano.core.domain.topUp.TopUpInquiryUseCase
import kotlinx.coroutines.flow.flow

class TopUpUseCaseImp(
    val topUpRepository: TopUpRepository,
    private val topUpInquiryUseCase: TopUpInquiryUseCase,
) : ChargeUseCase {
    private val TAG = "TopUpUseCaseImp"
    override suspend fun buyCharge(
        submitCardChargeRequest: SubmitCardChargeRequest,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
    ) = flow {
        // Copies only account, amount, smsType and scheduledDate. Any other field of the incoming
        // request is not sent.
        val populateModel =
            SubmitCardChargeRequest(
                account = submitCardChargeRequest.account,
                amount = submitCardChargeRequest.amount,
                smsType = submitCardChargeRequest.smsType,
                scheduledDate = submitCardChargeRequest.scheduledDate,
            )

        topUpRepository.submitCharge(populateModel).collect { submitResponse ->
            when (submitResponse) {
                is ResponseState.Success<*> -> {
                    Log.i(
                        TAG,
                        "submitResponse= " + submitResponse.data,
                    )
                    // Success emits nothing here, so a successful submit leaves this flow with no
                    // Success value, and paymentConfirmUsedBalances and topUpInquiryUseCase are
                    // not used.
                    val referenceId = submitResponse.data.referenceId ?: ""
                }

                is ResponseState.Error<*> -> {
                    Log.e(TAG, "submitResponse= " + submitResponse.localException)
                    emit(ResponseState.Error(submitResponse.localException ?: LocalException()))
                }

                is ResponseState.Loading -> {
                    // Unlike buyPackage, Loading from the submit step is passed on to the
                    // collector.
                    emit(ResponseState.Loading)
                }
            }
        }
    }
}
