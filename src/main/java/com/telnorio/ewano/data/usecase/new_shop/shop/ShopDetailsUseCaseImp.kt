package com.telnorio.ewano.data.usecase.new_shop.shop

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase
import com.telnorio.ewano.core.domain.new_shop.label.ShopDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShopDetailsUseCaseImp @JvmOverloads constructor(
    val newShopDetailsRepository: NewShopDetailsRepository,
    val getLocalShopConfigUseCase: GetLocalShopConfigUseCase? = null
): ShopDetailsUseCase {

    val  TAG = "ShopDetailsUseCaseImp"
    @Suppress("UNCHECKED_CAST")
    override fun getShopDetails(shopId: String): Flow<ResponseState<NewShop>> = flow {
        // Each state from the repository is passed on as it comes; the store list of a success is joined to its
        // shop (the local shop config's entry) as the shop's data. Failures are not caught here, so they reach the collector.
        newShopDetailsRepository.getShopStoresAndAddresses(shopId)
            .collect { data->
                emit(if (data is ResponseState.Success<*>) ResponseState.Success(getLocalShopConfigUseCase?.get()?.shops
                    ?.firstOrNull { it.id == shopId }?.copy(data = data.data as List<NewShopStoresAddressEntity>)) else data as ResponseState<NewShop>)
            }

    }

}
