/*
 * Joins every shop with the full tag objects that its tag ids refer to. Tags are fetched once and
 * indexed by id, so each lookup is a map hit. Unknown ids are dropped and repeated ones collapse
 * to one. Each result is logged, and the list is returned in the same order as the shops.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop

import android.util.Log
import com.telnorio.ewano.core.data.repository.new_shop.shop.ShopRepository
import com.telnorio.ewano.core.data.repository.new_shop.tag.ShopTagRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags
import com.telnorio.ewano.core.domain.new_shop.shop.GetAllShopsWithTagsUseCase

class GetAllShopsWithTagsUseCaseImpl(
    private val shopRepository: ShopRepository,
    private val tagRepository: ShopTagRepository
) : GetAllShopsWithTagsUseCase {

    private val TAG = "GetAllShopsWithTagsUseCaseImpl"

    override suspend operator fun invoke(): List<ShopWithTags> {
        val shops = shopRepository.getShops()
        val tags = tagRepository.getTags()
        // If two tags share an id, associateBy keeps the last one.
        val tagMap = tags.associateBy { it.id }

        val result = mutableListOf<ShopWithTags>()

        shops.forEach { shop ->
            val fullTags = shop.tags
                .mapNotNull { tagMap[it] } // فقط تگ‌هایی که در مرجع هستن
                .distinctBy { it.id } // حذف تکراری

            val shopWithTags = ShopWithTags(shop, fullTags)
            result.add(shopWithTags)
        }

        result.forEach {
            Log.i(
                TAG,
                "✅ shop : ${it.shop.title} ->${it.tags.joinToString(" ," ){it.title}}"
            )
        }

        return result
    }
}
