/*
 * Serves shop labels from the repository, either the whole list or a single label by id, passing
 * results through unchanged, so the single lookup returns null exactly when the repository does.
 */
package com.telnorio.ewano.data.usecase.new_shop.label

import com.telnorio.ewano.core.data.repository.new_shop.label.ShopLabelRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.LabelEntity
import com.telnorio.ewano.core.domain.new_shop.label.ShopLabelUseCase

class ShopLabelUseCaseImpl (private val repository: ShopLabelRepository) : ShopLabelUseCase {
    override suspend fun getLabel(id: String): LabelEntity? {
        return repository.getLabel(id)
    }

    override suspend fun getLabels(): List<LabelEntity> {
        return repository.getLabels()
    }
}
