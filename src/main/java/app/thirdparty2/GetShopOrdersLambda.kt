/*
 * Loads one page of shop orders, chosen by the stored offset and limit. Its invoke emits Loading,
 * then either the mapped list state or an Error through the collector.
 */
package app.thirdparty2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.thirdParty.toResultShopOrderEntity
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits loading, then the shop orders list or an error.
 */
class GetShopOrdersLambda(
    private val repository: ThirdPartyRepositoryImpl,
    private val offset: Int,
    private val limit: Int
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<List<ResultShopOrderEntity>>>) {
        collector.emit(ResponseState.Loading)
        
        try {
            // Offset and limit are forwarded to the service unchanged, with no range check here.
            val response = repository.service.getShopOrders(offset, limit)
            // The list sits one level deeper, under data.result, and becomes null if any link in
            // the chain is missing.
            val component = response.body()?.result?.data?.result?.toResultShopOrderEntity()
            val res = repository.responseMapper(response, component)
            collector.emit(res)
        } catch (exception: Exception) {
            // A thrown Exception is emitted as an Error state instead of a list.
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
