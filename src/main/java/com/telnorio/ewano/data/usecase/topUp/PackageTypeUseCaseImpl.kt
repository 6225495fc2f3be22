/*
 * Turns the packages section of the app configuration into lists for choosing a package:
 * operators, their SIM types, the package categories for one operator and SIM type, and duration
 * filters with their titles. The section and its operator list are read once at construction. Both
 * may be null, and then every method returns an empty list or an empty string. Operator and SIM
 * type arguments are matched by exact string equality against mno and type.
 */
package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.data.extension.config.toPackageCategoryEntity
import com.telnorio.ewano.core.data.source.entity.config.MnoBasedPackageEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.PackageEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.PackageFiltersEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageCategoryEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageOperatorEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageSimTypeEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.topUp.PackageTypesUseCase

import java.util.Objects

class PackageTypeUseCaseImpl(sharedUseCase: ConfigSharedUseCase) : PackageTypesUseCase {
    companion object {
        private const val TAG = "PackageTypeUseCaseImpl"
    }

    private val packagesCore: PackageEntity? =
        sharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.packages

    private val mnoList: List<MnoBasedPackageEntity>? =
        sharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.packages?.packageCoreConfig?.mnoBasedList

    /**
     * Returns the title of the first filter whose durationType and duration both match exactly. It
     * returns an empty string if nothing matches or there are no filters.
     */
    override fun getFilterTitleByDurationAndType(duration: String, durationType: String): String {
        return packagesCore?.packageFilterList?.find {
            it.durationType == durationType && it.duration == duration
        }?.title ?: ""
    }

    /**
     * Builds one unselected entity per configured operator, in order. A missing isDefault becomes
     * false and a missing imageUrl becomes an empty string.
     */
    override fun getOperatorTypesList(): List<PackageOperatorEntity> {
        val operatorEntityList = mutableListOf<PackageOperatorEntity>()
        mnoList?.forEach { mnoBasedPackageEntity ->
            val operatorEntity = PackageOperatorEntity(
                title = mnoBasedPackageEntity.title,
                isSelected = false,
                isDefault = mnoBasedPackageEntity.isDefault ?: false,
                mno = mnoBasedPackageEntity.mno,
                imageUrl = mnoBasedPackageEntity.imageUrl ?: ""
            )
            operatorEntityList.add(operatorEntity)
        }
        return operatorEntityList
    }

    override fun getPackageCategoryList(
        operator: String,
        simType: String
    ): List<PackageCategoryEntity> {
        // Keeps entries with this mno that have at least one SIM type of the requested type. The
        // filter below then narrows each entry to just the matching SIM types.
        val operatorsPackageInfoList = mnoList?.filter {
            it.mno == operator && it.simTypes.find {
                it.type == simType
            } != null
        }

        // For example, one entry with SIM types A holding 2 package types and B holding 3, asked
        // for B, yields 3 category entities. Results come from every matching entry, in config
        // order.
        return operatorsPackageInfoList.orEmpty().flatMap {
            it.simTypes
                .filter {
                    it.type == simType
                }
        }.flatMap {
            it.packageTypeList
        }.map { it.toPackageCategoryEntity() }.toMutableList()
    }

    /**
     * Returns the config's own filter list when it exists rather than a copy. Otherwise it returns
     * a new empty list.
     */
    override fun getPackageFiltersList(): ArrayList<PackageFiltersEntity> {
        Objects.toString(packagesCore?.packageFilterList)
        return packagesCore?.packageFilterList ?: arrayListOf()
    }

    /**
     * Copies each SIM type of the matching operator into a new unselected entity, keeping its
     * title, type, status, default flag and prefixes. An unknown operator gives an empty list.
     */
    override fun getSimTypesList(operator: String): List<PackageSimTypeEntity> {
        val packageSimList = mutableListOf<PackageSimTypeEntity>()
        mnoList?.filter {
            operator == it.mno
        }?.forEach {
            it.simTypes.forEach {
                packageSimList.add(
                    PackageSimTypeEntity(
                        title = it.title,
                        type = it.type,
                        status = it.status,
                        isSelected = false,
                        isDefault = it.isDefault,
                        prefixes = it.prefixes
                    )
                )
            }
        }
        return packageSimList
    }
}
