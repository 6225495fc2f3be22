/*
 * Declares local profile reads and a credit info update. The two suspend reads return untyped
 * flows, and the update suspends with no result. Package history is the only typed flow, and it is
 * fetched without suspending.
 */
package com.telnorio.ewano.core.domain.profile

import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import kotlinx.coroutines.flow.Flow

interface ProfileAttrUseCase {
    suspend fun getProfileAttrsFromLocal():Flow<*>
    suspend fun getCreditInfoFromLocal():Flow<*>
    suspend fun updateCreditInfoInLocal(creditInfoEntity: ProfileCreditInfoEntity)
    fun getPackageHistory(): Flow<List<PackageHistoryModel>>
}
