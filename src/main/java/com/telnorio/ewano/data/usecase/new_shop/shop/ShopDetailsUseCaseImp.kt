package com.telnorio.ewano.data.usecase.new_shop.shop

import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepository
import com.telnorio.ewano.core.domain.new_shop.label.ShopDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShopDetailsUseCaseImp(
    val newShopDetailsRepository: NewShopDetailsRepository
): ShopDetailsUseCase {

    val  TAG = "ShopDetailsUseCaseImp"
    override fun getShopDetails(shopId: String): Flow<Result<ShopInfoWithStores?>> = flow {
        // Each value from the repository is wrapped as a success; a null value is emitted as a
        // success too. Failures are not caught here, so they reach the collector.
        newShopDetailsRepository.getShopWithStores(shopId)
            .collect { data->
                emit(Result.success(data))
            }

    }

}
