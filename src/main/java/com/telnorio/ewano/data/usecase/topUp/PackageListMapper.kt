/*
 * Turns the full package list response into the list for one provider and set of package types. It
 * keeps matching items, maps each one through AllPackagesToListItemMapper, marks the ones found in
 * purchase history, and sorts them. Loading passes through unchanged, and Error keeps its
 * exception or falls back to a default one.
 */
package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.data.source.entity.profile.PackageReqModel

class PackageListMapper(
    private val packageType: String,
    private val providerCode: String
) {
    operator fun invoke(
        responseState: ResponseState<List<PackagesListItemEntity>>,
        packageRequest: PackageReqModel
    ): ResponseState<List<PackagesListItemEntity>> {
        // History entries without a package id are skipped, and duplicates collapse into one set
        // entry.
        val purchasedIds =
            packageRequest.history.mapNotNull { it.packageId }.toSet()

        return when (responseState) {
            is ResponseState.Loading -> ResponseState.Loading
            is ResponseState.Error -> ResponseState.Error(
                responseState.localException ?: LocalException()
            )

            is ResponseState.Success -> {
                // A null data list becomes an empty Success list.
                val result = responseState.data
                    .orEmpty()
                    .asSequence()
                    .filter { item ->
                        val filterCodes = packageType.split(",").map { it.trim() }
                        item.categoryCode == providerCode &&
                                item.packageTypeCode in filterCodes
                    }
                    .map { AllPackagesToListItemMapper().toComponentModel(it) }
                    .map { item ->
                        item.copy(isPreviouslyPurchased = item.packageUniqcode in purchasedIds)
                    }
                    .sortedWith(
                        compareBy<PackagesListItemEntity> { pkg ->
                            if (pkg.vatType!="VATFREE") 0 else 1
                        }.thenBy { pkg ->
                            pkg.price ?: 0
                        }
                    )
                    .toList()

                result.onEach { it.categoryList.toString() }

                ResponseState.Success(result)
            }
        }
    }
}
