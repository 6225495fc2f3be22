package com.telnorio.ewano.data.usecase.new_shop.shop

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase
import com.telnorio.ewano.core.domain.new_shop.label.ShopDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ShopDetailsUseCaseImp @JvmOverloads constructor(
    val newShopDetailsRepository: NewShopDetailsRepository,
    val getLocalShopConfigUseCase: GetLocalShopConfigUseCase? = null
): ShopDetailsUseCase {

    val  TAG = "ShopDetailsUseCaseImp"
    /** Each shop whose store list came, joined to its stores (processResponse). */
    private val shopsWithStores = java.util.concurrent.ConcurrentHashMap<String, NewShop>()

    @Suppress("UNCHECKED_CAST")
    override fun getShopDetails(shopId: String): Flow<ResponseState<NewShop>> = flow {
        // Each state from the repository is passed on as it comes (ShopStoresCollectorLambda); a store list goes out as its
        // shop joined to it. Failures are not caught here, so they reach the collector.
        ShopStoresCollectorLambda(this@ShopDetailsUseCaseImp, shopId).invoke(FlowCollector { data ->
            emit(if (data is ResponseState.Success<*>) ResponseState.Success(shopsWithStores[shopId]) else data as ResponseState<NewShop>)
        })
    }

    /** A store list joins its shop (the local shop config's entry) as the shop's data. */
    @Suppress("UNCHECKED_CAST")
    fun processResponse(response: ResponseState.Success<*>, shopId: String) {
        getLocalShopConfigUseCase?.get()?.shops?.firstOrNull { it.id == shopId }
            ?.let { shopsWithStores[shopId] = it.copy(data = response.data as List<NewShopStoresAddressEntity>) }
    }

}
