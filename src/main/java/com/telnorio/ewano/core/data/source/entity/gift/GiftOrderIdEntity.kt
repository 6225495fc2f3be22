/*
 * Holds one nullable order id that defaults to null when absent.
 */
package com.telnorio.ewano.core.data.source.entity.gift

data class GiftOrderIdEntity(
    var orderId: String? = null,
)
