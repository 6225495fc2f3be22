/*
 * Fetches the shop addresses for one location as a flow step: it emits Loading, calls the
 * repository's web service, keeps only entries whose status is ACTIVE and then emits one final
 * Success or Error. A failed HTTP response, an empty active list and any thrown exception all end
 * in an Error built by the repository's errorMapper, while cancellation is rethrown so the
 * collecting coroutine stops.
 */
package app.shop.addresses

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.new_shop.toGeoEntity
import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepositoryImp
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.new_shop_stores.NewShopStoresRemoteResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Emits Loading and then one result, unless cancellation is rethrown between the two.
 */
suspend fun FlowCollector<ResponseState<List<NewShopStoresAddressEntity>>>.fetchShopAddresses(
        shopDetailsRepository: NewShopDetailsRepositoryImp,
        selectedLocationId: String
) {
    emit(ResponseState.Loading)
    var result: ResponseState<List<NewShopStoresAddressEntity>>
    try {
        val addresses = ArrayList<NewShopStoresAddressEntity>()
        val remote = shopDetailsRepository.newShopWebService.getShopsAddress(selectedLocationId)
        if (remote.isSuccessful) {
            // Ids are positions in the full response, so statuses ACTIVE, CLOSED, ACTIVE give kept
            // ids 0 and 2, not 0 and 1; a null body yields no entries.
            remote.body().orEmpty().forEachIndexed { index: Int, shopAddress: NewShopStoresRemoteResponse ->
                if (shopAddress.shopStatusRemoteResponse == "ACTIVE"){
                    addresses.add(
                        NewShopStoresAddressEntity(
                            id = index,
                            address = shopAddress.addressRemoteResponse,
                            shopPhone = shopAddress.shopPhoneRemoteResponse,
                            shopGeo = shopAddress.shopGeoRemoteResponse.toGeoEntity(),
                            shopStatus = shopAddress.shopStatusRemoteResponse,
                            shopTitle = shopAddress.shopTitleRemoteResponse,
                            modelType = shopAddress.modelTypeRemoteResponse
                        )
                    )
                }
            }
            // A successful response with no ACTIVE entries is reported like a failed one, as an
            // Error mapped from a fresh IOException.
            if (addresses.isNotEmpty()) {
                result = ResponseState.Success(addresses)
            } else {
                result = ResponseState.Error(shopDetailsRepository.errorMapper(IOException()))
            }
        } else {
            result = ResponseState.Error(shopDetailsRepository.errorMapper(IOException()))
        }
    } catch (e: CancellationException) {
        // Rethrown ahead of the generic catch so that cancellation is not turned into an Error
        // emission.
        throw e
    } catch (e: Exception) {
        // Any exception other than cancellation from the call or the mapping becomes an Error
        // emission instead of leaving the flow.
        result =
            ResponseState.Error(
                shopDetailsRepository.errorMapper(
                    e
                )
            )
        e.printStackTrace()
    }
    emit(result)
}
