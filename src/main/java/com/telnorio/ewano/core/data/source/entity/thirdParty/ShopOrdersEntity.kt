/*
 * Pairs a list of shop order results with a count; either may be null.
 */
package com.telnorio.ewano.core.data.source.entity.thirdParty

data class ShopOrdersEntity(
    var result: List<ResultShopOrderEntity>? = null,
    var count: Int? = 0
)
