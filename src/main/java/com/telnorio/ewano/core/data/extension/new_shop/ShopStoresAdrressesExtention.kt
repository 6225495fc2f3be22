/*
 * Turns a remote shop store response into an address entity, converting its nested geo response
 * into a GeoEntity along the way.
 */
package com.telnorio.ewano.core.data.extension.new_shop

import com.telnorio.ewano.core.data.source.entity.new_shop.GeoEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.new_shop_stores.NewShopStoresRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.new_shop_stores.ShopGeoRemoteResponse

/**
 * The first argument is always 0, whatever the response holds. The other fields are copied by
 * name, and shopGeo goes through toGeoEntity.
 */
fun NewShopStoresRemoteResponse.toEntity() = NewShopStoresAddressEntity(
    0,
    address = addressRemoteResponse,
    shopPhone = shopPhoneRemoteResponse,
    shopGeo = shopGeoRemoteResponse.toGeoEntity(),
    shopStatus = shopStatusRemoteResponse,
    shopTitle = shopTitleRemoteResponse,
    modelType = modelTypeRemoteResponse,

    )

fun ShopGeoRemoteResponse.toGeoEntity() = GeoEntity(
    lat, lon
)
