/*
 * Accepts a shop that carries at least one of the given tag ids; a shop with no tags never
 * matches.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

class TagSpec(private val tagIds: List<String>): ShopSpecification {
    override fun isSatisfiedBy(shop: NewShop): Boolean {
        shop.run {
            return tags.any { it in tagIds }
        }
    }
}
