/*
 * Lists the states a shop order can have, including UNKNOWN.
 */
package com.telnorio.ewano.core.data.source.entity.thirdParty

enum class ShopOrderStatus {
    AWAITING_FULFILLMENT,
    SHIPPING,
    COMPLETED,
    SHIPPED,
    CANCELLED,
    DECLINED,
    UNKNOWN
}
