/*
 * Room loads one NewShop row together with every TagEntity linked to it through ShopTagCrossRef
 * rows, forming a many-to-many shop-to-tag join.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ShopWithTags(
    @Embedded val shop: NewShop,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ShopTagCrossRef::class,
            parentColumn = "shop_id",
            entityColumn = "tag_id"
        )
    )
    val tags: List<TagEntity>
)
