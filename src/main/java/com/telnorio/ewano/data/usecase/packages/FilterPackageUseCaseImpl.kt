/*
 * Selects packages that match any of the given category filters, then optionally appends the
 * packages flagged top, in descending priority order, without repeats.
 */
package com.telnorio.ewano.data.usecase.packages

import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.domain.packages.FilterPackageUseCase

class FilterPackageUseCaseImpl : FilterPackageUseCase {

    override fun getPackagesByFilter(
        allPackagesList: List<PackagesListItemEntity>?,
        filters: List<String>,
        needTop: Boolean
    ): List<PackagesListItemEntity> {

        val rtnList = mutableListOf<PackagesListItemEntity>()

        // A null package list yields an empty result, and an empty filters list matches no package
        // in this step.
        allPackagesList?.let { packList ->

            val filteredPackages = packList.filter { pack ->
                filters.any { (pack.categoryList).contains(it) }
            }.distinct()

            rtnList.addAll(filteredPackages)


        }

        if (needTop)
            allPackagesList?.let {

                val topPack = it.filter { it.top == true }
                    .sortedByDescending { it.priority }
                rtnList.addAll(topPack)

            }

        // toSet keeps the first occurrence in order, so a top package already matched by a
        // category keeps its earlier place and is not added again.
        return rtnList.toSet().toList()

    }


}
