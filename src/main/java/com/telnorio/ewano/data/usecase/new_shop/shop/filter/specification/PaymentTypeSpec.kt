/*
 * Accepts a shop when any of its balances has an id in paymentTypeIds; a shop with no balances, or
 * an empty id list, never matches.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

class PaymentTypeSpec(private val paymentTypeIds: List<String>): ShopSpecification {
    override fun isSatisfiedBy(shop: NewShop): Boolean {
        shop.run {
            paymentTypeIds.toString()
            return balances.any { it.id in paymentTypeIds }
        }
    }
}
