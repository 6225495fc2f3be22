/*
 * Declares suspending access to shop labels, either all of them or one by id, with the single
 * lookup nullable.
 */
package com.telnorio.ewano.core.domain.new_shop.label

import com.telnorio.ewano.core.data.source.entity.new_shop.LabelEntity

interface ShopLabelUseCase {
    suspend fun getLabels(): List<LabelEntity>
    suspend fun getLabel(id: String): LabelEntity?
}
