package com.telnorio.ewano.data.usecase.new_shop.shop

import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that collects the stores and addresses of a shop from the repository
 * and hands every value to the downstream collector.
 */
class ShopStoresCollectorLambda(private val useCase: ShopDetailsUseCaseImp, private val shopId: String) {
    /**
     * Every value from the repository reaches the collector, not only store responses. A store
     * response is processed before it is emitted, so the processing finishes before downstream
     * code sees it.
     */
    suspend fun invoke(collector: FlowCollector<Any?>) {
        // forward values from the repository collect regardless of type
        useCase.newShopDetailsRepository.getShopStoresAndAddresses(shopId)
            .collect { value ->
                // type-test to decide what to do at runtime
                when (value) {
                    is ResponseState.Success<*> -> {
                        useCase.processResponse(value, shopId)
                    }
                }
                // always forward the response downstream
                collector.emit(value)
            }
    }
}
