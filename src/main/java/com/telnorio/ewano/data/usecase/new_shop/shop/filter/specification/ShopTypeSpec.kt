package com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

class ShopTypeSpec(private val shopTypeIds: String): ShopSpecification {
    override fun isSatisfiedBy(shop: NewShop): Boolean {
        shop.run {
            shop.type.toString()
            shop.type.contains(shopTypeIds)
            // Matches when one of the shop's types is shopTypeIds in any case: the list's filter
            // lowercases the id ("qr") while shops name their types as the app does ("QR", "ONLINE").
            return type.any { it.equals(shopTypeIds, ignoreCase = true) }
        }
    }
}
