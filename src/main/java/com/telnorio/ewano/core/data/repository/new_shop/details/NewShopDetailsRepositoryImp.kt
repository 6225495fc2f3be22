/*
 * Builds a cold Flow of ResponseState lists of store addresses for one shop. The fetch runs only
 * when the Flow is collected, and again on each collection.
 */
package com.telnorio.ewano.core.data.repository.new_shop.details

import kotlinx.coroutines.flow.flow
import app.shop.addresses.fetchShopAddresses
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.core.data.source.remote.webService.NewShopWebService
import kotlinx.coroutines.flow.Flow

class NewShopDetailsRepositoryImp(val newShopWebService: NewShopWebService) :
    BaseRepository(), NewShopDetailsRepository {

    val TAG = "NewShopDetailsRepositoryImp"

    override fun getShopStoresAndAddresses(shopId: String): Flow<*> =
        flow<ResponseState<List<NewShopStoresAddressEntity>>> {
            // Receives this repository, which gives the fetch access to newShopWebService and
            // BaseRepository members.
            fetchShopAddresses(this@NewShopDetailsRepositoryImp, shopId)
        }
}
