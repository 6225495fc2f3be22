package com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

class CategorySpec(private val categoryIds: String): ShopSpecification {
        override fun isSatisfiedBy(shop: NewShop): Boolean {
            shop.run {
                // True when one of the shop's categories is the filter's category id; a shop with no
                // categories never matches.
                return categories.any { it == categoryIds }
            }
        }
}
