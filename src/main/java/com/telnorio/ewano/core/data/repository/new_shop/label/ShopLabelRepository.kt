/*
 * Declares suspending lookups of shop labels, either the full list or one label by id.
 */
package com.telnorio.ewano.core.data.repository.new_shop.label

import com.telnorio.ewano.core.data.source.entity.new_shop.LabelEntity

interface ShopLabelRepository {
    suspend fun getLabels(): List<LabelEntity>

    suspend fun getLabel(id: String): LabelEntity?
}
