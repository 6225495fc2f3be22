/*
 * Matches shops whose title contains the query, comparing both in lowercase, so "BAR" matches
 * "Coffee Bar".
 */
package com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

class QuerySpec(private val query: String): ShopSpecification {
        override fun isSatisfiedBy(shop: NewShop): Boolean {
            return shop.title.lowercase().contains(query.lowercase())
        }
}
