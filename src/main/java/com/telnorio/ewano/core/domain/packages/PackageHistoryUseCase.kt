/*
 * Declares a Flow of ResponseState carrying the package history, and a synchronous filter that
 * narrows a history list using the current msisdn.
 */
package com.telnorio.ewano.core.domain.packages

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel
import kotlinx.coroutines.flow.Flow

interface PackageHistoryUseCase {
    fun getPackageHistory(): Flow<ResponseState<List<PackageHistoryModel>>>
    /**
     * Not suspending, so it can run on a list already collected from getPackageHistory.
     */
    fun filterForBSH(
        history: List<PackageHistoryModel>,
        currentMsisdn: String
    ): List<PackageHistoryModel>
}
