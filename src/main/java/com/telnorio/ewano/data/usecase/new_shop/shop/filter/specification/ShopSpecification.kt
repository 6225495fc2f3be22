/*
 * One yes-or-no test on a shop; AndSpec joins several into one.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

interface ShopSpecification {
    fun isSatisfiedBy(shop: NewShop): Boolean
}
