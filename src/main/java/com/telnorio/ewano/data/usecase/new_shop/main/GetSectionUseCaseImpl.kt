/*
 * Returns the home sections from the cached local shop config, falling back to an empty list when
 * the config is missing or the chain to its sections yields null.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import com.telnorio.ewano.core.data.source.entity.new_shop.SectionEntity
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase
import com.telnorio.ewano.core.domain.shop.GetSectionUseCase

class GetSectionUseCaseImpl(
    private val getLocalShopConfigUseCase: GetLocalShopConfigUseCase
) : GetSectionUseCase {
    override fun invoke(): List<SectionEntity> {
        return getLocalShopConfigUseCase.get()?.shopHome?.sections ?: emptyList()
    }
}
