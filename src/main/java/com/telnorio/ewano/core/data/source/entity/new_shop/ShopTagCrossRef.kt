package com.telnorio.ewano.core.data.source.entity.new_shop

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Join row between a shop and a tag, through which ShopWithTags gathers a shop's tags.
 */
@Entity(tableName = "shop_tag_cross_ref", primaryKeys = ["shop_id", "tag_id"])
data class ShopTagCrossRef(
    @ColumnInfo(name = "shop_id") val shopId: String,
    @ColumnInfo(name = "tag_id") val tagId: String
)
