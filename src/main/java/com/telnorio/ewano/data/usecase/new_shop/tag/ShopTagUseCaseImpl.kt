/*
 * Serves shop tags. Single-tag and full-list lookups go straight to the tag repository, while the
 * id-keyed map is built from the locally stored shop configuration.
 */
package com.telnorio.ewano.data.usecase.new_shop.tag

import com.telnorio.ewano.core.data.repository.new_shop.tag.ShopTagRepository
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.TagEntity
import com.telnorio.ewano.core.domain.new_shop.tag.ShopTagUseCase

class ShopTagUseCaseImpl(
	private val repository: ShopTagRepository,
	private val shopConfigRepository: ShopConfigRepository,
): ShopTagUseCase {
	
	private val TAG = "ShopTagUseCaseImpl"
	
	override suspend fun getTag(id: String): TagEntity? {
		
		return repository.getTag(id)
	}
	
	override suspend fun getTags(): List<TagEntity>{
		return repository.getTags()
	}
	
	override suspend fun getTagsDataMap(): Map<String, TagEntity> {
		// With no stored configuration, the map comes back empty rather than failing.
		val shopConfig = shopConfigRepository. getShopConfigFromLocal() ?: return emptyMap()
		// associateBy keeps the last tag when two tags share an id.
		return  shopConfig.tags.associateBy  { it.id }
	}
}
