/*
 * The operator invoke lets callers write useCase() to get the section list.
 */
package com.telnorio.ewano.core.domain.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.SectionEntity

interface GetSectionUseCase {
    operator fun invoke(): List<SectionEntity>
}
