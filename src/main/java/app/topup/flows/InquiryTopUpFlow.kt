/*
 * Looks up top-up details for one number, emitting Loading and then the state mapped from the
 * first element of the returned list, or an Error state when the call or the casting throws.
 */
package app.topup.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.topUp.toTopUpInquiry
import com.telnorio.ewano.core.data.repository.topUp.TopUpInquiryRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.TopUpInquiryRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class InquiryTopUpFlow(
    private val repository: TopUpInquiryRepositoryImp,
    private val topUpNumber: String,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<Any>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val response = repository.topUpInquiryWebService.inquiryTopUp(topUpNumber)
            // Only the first inquiry result is mapped
            val entity = response.body()?.result?.data
                ?.let {
                    // A payload that is not an ArrayList throws ClassCastException, and an empty
                    // list throws on index 0; both end in the catch block as an Error state.
                    val arrayList: ArrayList<*> = it as ArrayList<*>
                    (arrayList[0] as TopUpInquiryRemoteResponse?)?.toTopUpInquiry()
                }


            val responseState = repository.responseMapper(response, entity)
            flowCollector.emit(responseState)
        } catch (e: Exception) {
            e.printStackTrace()
            val error = repository.errorMapper(e)
            flowCollector.emit(ResponseState.Error(error))
        }
    }
}
