/*
 * Resolves a given list of shops to ShopWithTags by matching each shop's tag ids against a tag
 * list fetched once per call. Each id is looked up by a linear scan that takes the first tag with
 * that id. Unmatched ids are dropped and duplicates are removed, keeping the input order.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop

import android.util.Log
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags
import com.telnorio.ewano.core.domain.new_shop.shop.GetShopWithTagsUseCase
import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase
import com.telnorio.ewano.core.domain.new_shop.tag.ShopTagUseCase

class GetShopWithTagsUseCaseImpl(
    private val shopUseCase: ShopUseCase,
    private val tagUseCase: ShopTagUseCase
) : GetShopWithTagsUseCase {

    private val TAG = "GetShopWithTagsUseCaseImpl"

    override suspend fun buildShopsWithTags(shops: List<NewShop>): List<ShopWithTags> {
        val tags = tagUseCase.getTags()

        return shops.map { shop ->
            val resolvedTags = shop.tags
                .mapNotNull { shopTagId -> tags.firstOrNull { tag -> tag.id == shopTagId } }
                .distinctBy { tag -> tag.id }

            // Logs one line for each tag resolved for this shop.
            resolvedTags.map {
                Log.i(TAG, "✅ shop : ${shop.title} - tag : ${it.title}")
            }

            ShopWithTags(shop, resolvedTags)
        }
    }

}
