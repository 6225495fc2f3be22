/*
 * Implements the package history contract; the returned flow completes without emitting anything.
 */
package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.topUp.PackageHistoryUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PackageHistoryUseCaseImpl(
    private  val profileAttrUseCase: ProfileAttrUseCase
)
    : PackageHistoryUseCase {
    /**
     * Builds a cold flow with an empty block, so every collector completes at once and receives no
     * values.
     */
    override fun getPackageHistory(): Flow<Any> = flow {
    }
}
