package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel
import com.telnorio.ewano.core.util.DelegateAdapterItem

/**
 * Maps each item of a list state; Loading and Error pass on with their exception.
 */
internal fun <T, R> ResponseState<List<T>>.map(transform: (T) -> R): ResponseState<List<R>> = when (this) {
    is ResponseState.Loading -> ResponseState.Loading
    is ResponseState.Error -> ResponseState.Error(localException ?: LocalException(), data?.map(transform))
    is ResponseState.Success -> ResponseState.Success(data.orEmpty().map(transform))
}

/**
 * A list state with at least one item goes through [block]; a successful but empty list becomes an
 * Error, so the screen shows its error state instead of an empty list.
 */
internal fun <T, R> ResponseState<List<T>>.atLeastOne(block: (List<T>) -> R): ResponseState<R> = when (this) {
    is ResponseState.Loading -> ResponseState.Loading
    is ResponseState.Error -> ResponseState.Error(localException ?: LocalException())
    is ResponseState.Success -> {
        val items = data.orEmpty()
        if (items.isNotEmpty()) ResponseState.Success(block(items)) else ResponseState.Error(LocalException())
    }
}

/**
 * The number's earlier purchases of packages in this list head the list (history entries whose
 * package ids meet the list's ids), the packages follow. The sim card and package type name the
 * list the entries belong to; a history that failed or is loading adds nothing.
 */
internal fun List<PackagesListItemEntity>.addCustomHeaderAndFooterItem(
    simCardType: String,
    packageType: String,
    packagesHistory: ResponseState<List<PackageHistoryModel>>,
): List<DelegateAdapterItem> {
    val ids = map { it.id }.toSet()
    val header = (packagesHistory as? ResponseState.Success)?.data.orEmpty()
        .filter { history -> history.packageId.any { it in ids } }
    return header + this
}
