/*
 * Declares a synchronous filter over a package list, chosen by string filters and a needTop flag.
 */
package com.telnorio.ewano.core.domain.packages

import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity

interface FilterPackageUseCase {

    fun getPackagesByFilter(
        allPackagesList: List<PackagesListItemEntity>?,
        filters: List<String>,
        needTop: Boolean
    ): List<PackagesListItemEntity>
}
