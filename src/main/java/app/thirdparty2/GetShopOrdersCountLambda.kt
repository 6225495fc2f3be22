/*
 * Requests the shop orders count without arguments. Its invoke emits Loading, then either the
 * mapped response state or an Error through the given collector.
 */
package app.thirdparty2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.thirdParty.toShopOrdersEntity
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.thirdParty.ShopOrdersEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits loading, then the shop orders count or an error.
 */
class GetShopOrdersCountLambda(
    private val repository: ThirdPartyRepositoryImpl
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<ShopOrdersEntity>>) {
        collector.emit(ResponseState.Loading)
        
        try {
            // The service call takes no paging or filter values.
            val response = repository.service.getShopOrdersCount()
            // A missing body, result or data turns the entity into null before mapping.
            val component = response.body()?.result?.data?.toShopOrdersEntity()
            val res = repository.responseMapper(response, component)
            collector.emit(res)
        } catch (exception: Exception) {
            // An Exception from the request or mapping is reported as an Error state via
            // errorMapper.
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
