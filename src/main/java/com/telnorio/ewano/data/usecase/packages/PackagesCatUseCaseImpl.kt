/*
 * Builds the category tabs for a package list by merging configured category filters with the
 * categories the packages actually carry. Configured tabs come first, in config order, but only
 * those that some package uses. Categories found on packages but missing from the config follow,
 * in the order they first appear. When no package is flagged top, one configured tab with a
 * specific literal title is dropped before these extra tabs are added.
 */
package com.telnorio.ewano.data.usecase.packages

import com.telnorio.ewano.core.data.source.entity.config.configuration.PackageFiltersEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.packages.PackagesCatUseCase

class PackagesCatUseCaseImpl(
    private val configSharedUseCase: ConfigSharedUseCase
) : PackagesCatUseCase {


    override fun getCategories(
       allPackages: List<PackagesListItemEntity>
    ): List<PackageFiltersEntity> {

        val packages = configSharedUseCase
            .getConfigFromMemoryOrLocal().configuration.coreServices.packages

        // A missing packages section or category list gives no configured tabs, so every package
        // category then becomes an extra tab.
        val packageFiltersEntityFromConfig =
            packages?.categoryFilters?.map { categoryName ->
                PackageFiltersEntity(categoryName)
            } ?: emptyList()

        val finalPackageFiltersEntityFromPackagesInfo: MutableList<String> = mutableListOf()

        allPackages.forEach { pack ->
            finalPackageFiltersEntityFromPackagesInfo.addAll(pack.categoryList)
        }

        // For config [A, B, C] and package categories [B, D, B, E], this keeps [B], the extras
        // become [D, E], and the returned tabs are [B, D, E].
        val conditionalPackageFiltersEntityFromPackageInfo = packageFiltersEntityFromConfig
            .map { it.title }
            .toSet()
            .filter {
                finalPackageFiltersEntityFromPackagesInfo.contains(it)
            }


        // These are raw strings with repeats; deduplication happens after mapping and relies on
        // the entity's equality.
        val emptyTabTag = finalPackageFiltersEntityFromPackagesInfo.filter {
            !conditionalPackageFiltersEntityFromPackageInfo.contains(it)
        }.map { PackageFiltersEntity(it) }.toSet().toList()


        val intendedPackageFiltersFromConfig: MutableList<PackageFiltersEntity> =
            packageFiltersEntityFromConfig.filter { it.title in conditionalPackageFiltersEntityFromPackageInfo }
                .toMutableList()



        if (allPackages.any { it.top == true })
            intendedPackageFiltersFromConfig.addAll(emptyTabTag)
        else {

            // Only the first entry with either literal title is removed. The extras cannot contain
            // that title, because it is a configured category that some package uses.
            val proferooshTab =
                intendedPackageFiltersFromConfig
                    .firstOrNull {
                        it.title == "\u067e\u0631\u200c\u0641\u0631\u0648\u0634" ||
                            it.title == "\u067e\u0631\u0641\u0631\u0648\u0634"
                    }

            proferooshTab?.let {

                intendedPackageFiltersFromConfig.remove(it)
            }

            intendedPackageFiltersFromConfig.addAll(emptyTabTag)

        }

        return intendedPackageFiltersFromConfig

    }


}
