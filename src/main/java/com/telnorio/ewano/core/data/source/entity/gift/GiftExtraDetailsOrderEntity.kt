/*
 * Holds one optional, mutable club value, null unless given at construction.
 */
package com.telnorio.ewano.core.data.source.entity.gift

data class GiftExtraDetailsOrderEntity(
    var club : String? = null
)
