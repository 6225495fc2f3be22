package com.telnorio.ewano.data.usecase.new_shop.shop

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.domain.new_shop.label.ShopDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShopDetailsUseCaseImp(
    val newShopDetailsRepository: NewShopDetailsRepository
): ShopDetailsUseCase {

    val  TAG = "ShopDetailsUseCaseImp"
    @Suppress("UNCHECKED_CAST")
    override fun getShopDetails(shopId: String): Flow<ResponseState<NewShop>> = flow {
        // Each state from the repository is passed on as it comes. Failures are not caught here,
        // so they reach the collector.
        newShopDetailsRepository.getShopStoresAndAddresses(shopId)
            .collect { data->
                emit(data as ResponseState<NewShop>)
            }

    }

}
