/*
 * Combines several shop specifications so that a shop passes only when every one of them accepts
 * it.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

class AndSpec(private val specs: List<ShopSpecification>): ShopSpecification {

    private val TAG = "AndSpec"
    override fun isSatisfiedBy(shop: NewShop): Boolean {
          shop.id

          // all stops at the first spec that fails, and an empty list accepts every shop.
          return specs.all {
              val satisfiedBy = it.isSatisfiedBy(shop)
              shop.id
              satisfiedBy
          }
    }
}
