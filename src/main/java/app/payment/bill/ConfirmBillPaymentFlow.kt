/*
 * Confirms a bill payment through the repository's bill web service and returns a cold flow of
 * response states. Each collection emits Loading first and then one final state: the repository's
 * mapping of the HTTP result with the converted entity, or an Error built from any exception
 * thrown on the way.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toConfirmBillEntity
import com.telnorio.ewano.core.data.repository.payments.BillRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentConfirmEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmBillPaymentFlow(
    private val repository: BillRepositoryImpl,
    private val billId: String,
    private val balances: PaymentConfirmUsedBalances
) {

    operator fun invoke(): Flow<ResponseState<BillPaymentConfirmEntity?>> {
        return flow {
            emit(ResponseState.Loading)
            val state: ResponseState<BillPaymentConfirmEntity?> = try {
                val result = repository.paymentBillWebService
                    .confirmBill(billId, balances)
                // If the body, result or data is null, finalResponse is null and responseMapper
                // still receives the raw result to decide the state.
                val finalResponse = result.body()
                    ?.result
                    ?.data
                    ?.let {
                        // Data of any other type throws ClassCastException here, which the catch
                        // turns into an Error state.
                        val billPaymentConfirm = it as BillPaymentConfirmRemoteResponse
                        billPaymentConfirm.toConfirmBillEntity()
                    }
                repository.responseMapper(result, finalResponse)

            } catch (e: Exception) {
                e.printStackTrace()
                ResponseState.Error(localException = repository.errorMapper(e))
            }
            emit(state)
        }

    }

}
