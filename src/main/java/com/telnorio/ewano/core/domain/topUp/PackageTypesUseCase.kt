/*
 * Declares synchronous lookups that build the package-selection menus. They cover operators, SIM
 * types for an operator and categories for an operator and SIM type. They also cover the filter
 * list and a filter title found from a duration and its type.
 */
package com.telnorio.ewano.core.domain.topUp

import com.telnorio.ewano.core.data.source.entity.config.configuration.PackageFiltersEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageCategoryEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageOperatorEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageSimTypeEntity
import java.util.ArrayList

interface PackageTypesUseCase {
    fun getSimTypesList(operator: String): List<PackageSimTypeEntity>
    fun getOperatorTypesList(): List<PackageOperatorEntity>
    fun getPackageFiltersList(): ArrayList<PackageFiltersEntity>
    fun getFilterTitleByDurationAndType(duration:String, durationType:String): String
    fun getPackageCategoryList(operator:String, simType:String): List<PackageCategoryEntity>
}
