/*
 * Converts third-party shop and token API responses into entity types. Shop orders are mapped
 * top-down. The orders response maps its result list, and each result item maps its optional
 * shipment and optional item list through the helpers here. The buy-now and token mappers are flat
 * and pass fields through by name.
 */
package com.telnorio.ewano.core.data.extension.thirdParty

import com.telnorio.ewano.core.data.source.entity.thirdParty.BuyNowEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ShopOrderItemsEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ShopOrderShipmentEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ShopOrdersEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ThirdPartyGeneratedTokenEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ThirdPartyGenerationTokenEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.BuyNowRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ResultShopOrderRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ShopOrderItemsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ShopOrderShipmentRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ShopOrdersRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGeneratedTokenRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRemoteResponse

/**
 * result is mapped without a null check, so the response must hold a non-null list. count is taken
 * as sent and is not derived from the size of that list.
 */
fun ShopOrdersRemoteResponse.toShopOrdersEntity(): ShopOrdersEntity {
    return ShopOrdersEntity(
        result = result.toResultShopOrderEntity(),
        count = count
    )
}

fun ShopOrderShipmentRemoteResponse.toShopOrderShipmentEntity(): ShopOrderShipmentEntity {
    return ShopOrderShipmentEntity(
        address = address,
        amount = amount,
        phoneNumber = phoneNumber,
        deliveryTime = deliveryTime,
        fname = fname,
        lname = lname,
        packingAmount = packingAmount
    )
}

/**
 * Builds one item entity per response item in the same order, taking amount, count and title from
 * each.
 */
fun List<ShopOrderItemsRemoteResponse>.toShopOrderItemsEntity(): List<ShopOrderItemsEntity> {
    return map {
        ShopOrderItemsEntity(
            amount = it.amount,
            count = it.count,
            title = it.title
        )
    }
}

/**
 * A null shipment or orderItems stays null in the entity instead of defaulting to an empty value,
 * so consumers must null-check both. Every other field passes through as is.
 */
fun List<ResultShopOrderRemoteResponse>.toResultShopOrderEntity(): List<ResultShopOrderEntity> {
    return map {
        ResultShopOrderEntity(
            id = it.id,
            clientTitle = it.clientTitle,
            clientImageUrl = it.clientImageUrl,
            status = it.status,
            payableAmount = it.payableAmount,
            createdts = it.createdts,
            code = it.code,
            shipment = it.shipment?.toShopOrderShipmentEntity(),
            orderItems = it.orderItems?.toShopOrderItemsEntity(),
            totalAmount = it.totalAmount
        )
    }
}

fun BuyNowRemoteResponse.toBuyNowEntity(): BuyNowEntity {
    return BuyNowEntity(
        result = result
    )
}

fun ThirdPartyGeneratedTokenRemoteResponse.toThirdPartyGeneratedTokenEntity(): ThirdPartyGeneratedTokenEntity {
    return ThirdPartyGeneratedTokenEntity(
        id = id,
        token = token,
        refreshToken = refreshToken
    )
}

/**
 * Only the id is taken from this response, unlike the generated-token mapper above, which also
 * takes token and refreshToken.
 */
fun ThirdPartyGenerationTokenRemoteResponse.toThirdPartyGenerationTokenEntity(): ThirdPartyGenerationTokenEntity {
    return ThirdPartyGenerationTokenEntity(
        id = id
    )
}
