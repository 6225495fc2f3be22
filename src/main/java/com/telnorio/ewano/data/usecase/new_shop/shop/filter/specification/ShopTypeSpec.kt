package com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

class ShopTypeSpec(private val shopTypeIds: String): ShopSpecification {
    override fun isSatisfiedBy(shop: NewShop): Boolean {
        shop.run {
            shop.type.toString()
            shop.type.contains(shopTypeIds)
            // Matches when the shop's type contains shopTypeIds; an empty shopTypeIds matches
            // every shop.
            return type.contains(shopTypeIds)
        }
    }
}
