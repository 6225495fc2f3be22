package com.telnorio.ewano.data.usecase.bill

import com.telnorio.ewano.core.data.repository.payments.BillRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.domain.bill.PayUtilityBillUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Runs the two payment steps in order: submit the bill, then confirm it with the payment id that
 * submit returned.
 */
class PayUtilityBillUseCaseImpl
@Inject
constructor(
    val billRepository: BillRepository
) : PayUtilityBillUseCase {
    // The returned flow emits exactly one state per collection; confirm is only called when submit
    // succeeded.
    override fun payBill(
        billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*> {
        return flow {
            emit(
                when (val state = verifyNetworkResponse(
                    billRepository.submitBill(
                        billPaymentSubmitRemoteRequest
                    )
                ) {
                    // The submit body is wrapped in Success so that it can be told apart from the
                    // error, loading and default states in the when below.
                    NetworkState.Success(it)
                }) {
                    is NetworkState.ApiError -> {
                        // A null error becomes status code 0 with an empty source and message, so
                        // callers always receive non-null fields.
                        NetworkState.ApiError(
                            state.error?.statusCode ?: 0,
                            state.error?.source ?: "",
                            state.error?.message ?: ""
                        )
                    }
                    is NetworkState.NetworkError -> {
                        NetworkState.NetworkError(state.throwable)
                    }
                    is NetworkState.Default -> {
                        NetworkState.Default
                    }
                    is NetworkState. Loading -> {
                        NetworkState.Loading
                    }
                    is NetworkState.Success<*> -> {
                        // A null paymentId is sent to confirm as an empty string instead of
                        // stopping the flow, and the confirm response is cast to
                        // BillConfirmEntity.
                        verifyNetworkResponse(
                            billRepository.confirmBill(
                                paymentId = state.value.paymentId ?: "",
                                paymentConfirmUsedBalances
                            )
                        ) { NetworkState.Success(it as BillConfirmEntity) }
                    }
                }
            )
        }

    }

}
