/*
 * Declares the contract for getting a user's package history.
 */
package com.telnorio.ewano.core.domain.topUp

import kotlinx.coroutines.flow.Flow

interface PackageHistoryUseCase{
    fun getPackageHistory(): Flow<Any>

}
