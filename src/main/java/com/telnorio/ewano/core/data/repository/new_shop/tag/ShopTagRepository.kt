/*
 * Declares suspending lookups of shop tags, all at once or by id.
 */
package com.telnorio.ewano.core.data.repository.new_shop.tag

import com.telnorio.ewano.core.data.source.entity.new_shop.TagEntity

interface ShopTagRepository {
    suspend fun getTags(): List<TagEntity>
    suspend fun getTag(id: String): TagEntity?
}
