/*
 * Functional interface that derives PackageFiltersEntity categories from the full package list, so
 * a lambda can implement it.
 */
package com.telnorio.ewano.core.domain.packages

import com.telnorio.ewano.core.data.source.entity.config.configuration.PackageFiltersEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity

fun interface PackagesCatUseCase {
        fun getCategories(allPackages: List<PackagesListItemEntity>): List<PackageFiltersEntity>
}
