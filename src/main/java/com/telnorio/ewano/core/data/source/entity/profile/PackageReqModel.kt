/*
 * Bundles what a package form needs for one number: its past packages, the operator, SIM-type and
 * category options, and a noHistory flag; unlike its items, it is not Parcelable.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import com.telnorio.ewano.core.data.source.entity.packs.PackageCategoryEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageOperatorEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageSimTypeEntity

data class PackageReqModel(
    val phoneNumber : String,
    val history: List<PackageHistoryModel>,
    val operatorList: List<PackageOperatorEntity>,
    val simTypeList: List<PackageSimTypeEntity>,
    val packageTypeList: List<PackageCategoryEntity>,
    val noHistory: Boolean
)
