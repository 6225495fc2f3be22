/*
 * Passes shop, single-shop and info lookups straight to the repository, and gathers the balance
 * ids that shops offer into one set.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop

import com.telnorio.ewano.core.data.repository.new_shop.shop.ShopRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase

class ShopUseCaseImpl(
    private val repository: ShopRepository
): ShopUseCase {

    private val TAG: String = "ShopUseCaseImpl"

    override suspend fun getShops(): List<NewShop> {
        return repository.getShops()
    }

    override suspend fun getShop(id: String): NewShop? {
        return repository.getShop(id)
    }

    override suspend fun getShopInfoList(): List<InfoEntity> {
        return repository.getShopInfoList()
    }

    /**
     * Flattens each shop's balance ids and drops duplicates: shops with ids [a, b] and [b, c] give
     * {a, b, c}, and an empty list gives an empty set.
     */
    override fun providedBalancesIdFromShops(shops: List<NewShop>): Set<String> {
        return shops.map { shop ->
            shop.balances.map { balance ->
                balance.id
            }
        }
        .flatten()
        .toSet()
    }

    /**
     * Fetches the shops from the repository again on each call.
     */
    override suspend fun allShopBalances(): Set<String> {
        return providedBalancesIdFromShops(repository.getShops())
    }
}
