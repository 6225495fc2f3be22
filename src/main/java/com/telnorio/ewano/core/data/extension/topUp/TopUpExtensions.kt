/*
 * Converts top-up and package API responses into entities, and package entities into list-item
 * entities. Package data passes through toAllPackages first and then toPackageListItemEntity, so
 * the defaults filled in the first step are what list items receive. Most mappings copy fields
 * unchanged; only top, priority and balance get fallbacks for null.
 */
package com.telnorio.ewano.core.data.extension.topUp

import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.data.source.entity.topUp.AllPackagesEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ConfirmTopUpEntity
import com.telnorio.ewano.core.data.source.entity.topUp.SubmitTopUpEntity
import com.telnorio.ewano.core.data.source.entity.topUp.TopUpInquiryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.AllPackagesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.TopUpConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.TopUpInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.TopUpSubmitRemoteResponse

/**
 * A null top becomes false and a null priority becomes 2147483647 (Int.MAX_VALUE), so every entity
 * carries a non-null flag and priority; categoryTitle is not set by this mapping.
 */
fun AllPackagesRemoteResponse.toAllPackages(): AllPackagesEntity {
    return AllPackagesEntity(
        code = code,
        simCardType = simCardType,
        title = title,
        description = description,
        amount = amount,
        displayAmount = displayAmount,
        duration = duration,
        durationType = durationType,
        id = id,
        top = top ?: false,
        priority = priority ?: 2147483647,
        type = type,
        categoryList = categoryList,
        dateUntil = dateUntil
    )
}

/**
 * A null balance is stored as an empty string through orEmpty.
 */
fun TopUpConfirmRemoteResponse.toConfirmEntity(): ConfirmTopUpEntity {
    return ConfirmTopUpEntity(balance = balance.orEmpty())
}

/**
 * Renames title to titleName and amount to priceAmount; categoryTitle is read from the entity
 * because the remote mapping above never fills it.
 */
fun AllPackagesEntity.toPackageListItemEntity(): PackagesListItemEntity {
    return PackagesListItemEntity(
        id = id,
        code = code,
        titleName = title,
        priceAmount = amount,
        displayAmount = displayAmount,
        duration = duration,
        durationType = durationType,
        top = top,
        priority = priority,
        type = type,
        categoryTitle = categoryTitle,
        categoryList = categoryList,
        dateUntil = dateUntil,
    )
}

fun TopUpSubmitRemoteResponse.toSubmitEntity(): SubmitTopUpEntity {
    return SubmitTopUpEntity(referenceId = referenceId)
}

fun TopUpInquiryRemoteResponse.toTopUpInquiry(): TopUpInquiryEntity {
    return TopUpInquiryEntity(
        amount = amount,
        status = status,
        msisdn = msisdn,
        rechargeType = rechargeType,
        dateTime = dateTime,
        referenceId = referenceId,
    )
}
