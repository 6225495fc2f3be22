/*
 * Fetches a shop's stores and addresses by shop id as an untyped Flow.
 */
package com.telnorio.ewano.core.data.repository.new_shop.details

import kotlinx.coroutines.flow.Flow

interface NewShopDetailsRepository {
    fun getShopStoresAndAddresses(shopId: String): Flow<*>
}
