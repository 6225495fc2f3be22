/*
 * Declares a suspending search that maps a query string to a list of NewShop results.
 */
package com.telnorio.ewano.core.domain.new_shop.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

interface SearchShopsUseCase {
    suspend fun searchShop(query: String): List<NewShop>
}
