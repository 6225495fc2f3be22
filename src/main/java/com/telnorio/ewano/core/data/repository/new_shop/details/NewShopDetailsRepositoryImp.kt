package com.telnorio.ewano.core.data.repository.new_shop.details

import kotlinx.coroutines.flow.flow as SuspendFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.NewShopWebService
import kotlinx.coroutines.flow.Flow
import newshop.flows.ShopStoresAndAddressesFlow

class NewShopDetailsRepositoryImp(val newShopWebService: NewShopWebService) :
    BaseRepository(), NewShopDetailsRepository {

    val TAG = "NewShopDetailsRepositoryImp"

    override fun getShopStoresAndAddresses(shopId: String): Flow<*> {

        // Named arguments keep shopId bound correctly even if the constructor's parameter order
        // changes.
        val storesAndAddresses = ShopStoresAndAddressesFlow(
            iRepository = this,
            shopId = shopId
        )

        return SuspendFlow(storesAndAddresses)
    }
}
