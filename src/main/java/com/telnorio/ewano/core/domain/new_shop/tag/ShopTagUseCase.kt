/*
 * Declares suspending tag lookups: the full list, a map keyed by String, and a nullable lookup by
 * id.
 */
package com.telnorio.ewano.core.domain.new_shop.tag

import com.telnorio.ewano.core.data.source.entity.new_shop.TagEntity

interface ShopTagUseCase {
    suspend fun getTags(): List<TagEntity>
    suspend fun getTagsDataMap(): Map<String, TagEntity>
    suspend fun getTag(id: String): TagEntity?
}
