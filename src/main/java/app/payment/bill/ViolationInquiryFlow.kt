/*
 * Runs the violation inquiry for billIds as a flow body. invoke emits Loading and calls
 * violationInquiryBillByIds with the id string as given. It then emits the repository's mapped
 * response carrying a list of entities converted from the payload, or an Error state from
 * errorMapper when anything in the chain throws.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toViolationInquiryListEntity
import com.telnorio.ewano.core.data.repository.payments.BillRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.ViolationInquiryItemEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.ViolationInquiryRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [ResponseState.Loading], then the mapped violation inquiry for [billIds],
 * or an error state when the call fails.
 */
internal class ViolationInquiryFlow(
    private val repository: BillRepositoryImpl,
    private val billIds: String,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseState<List<ViolationInquiryItemEntity>?>>
    ) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val response = repository.paymentBillWebService.violationInquiryBillByIds(billIds)
            flowCollector.emit(
                repository.responseMapper(
                    response = response,
                    data = (response.body() as BaseResponse<*>?)?.result?.data.let {
                        // Type arguments are erased at runtime, so this cast checks only that the
                        // payload is an ArrayList. A wrong element type would surface later inside
                        // toViolationInquiryListEntity, still within the try.
                        val data = it as ArrayList<ViolationInquiryRemoteResponse>?
                        if (data != null) {
                            data.toViolationInquiryListEntity()
                        } else null
                    }
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            flowCollector.emit(ResponseState.Error(localException = repository.errorMapper(e)))
        }
    }
}
