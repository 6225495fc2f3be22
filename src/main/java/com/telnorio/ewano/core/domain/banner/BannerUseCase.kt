/*
 * Declares banner calls plus an Int counter with increase and reset operations. getHomeBanner
 * suspends and returns nothing.
 */
package com.telnorio.ewano.core.domain.banner

import kotlinx.coroutines.flow.Flow

interface BannerUseCase {
    suspend fun getCachedBannerList(): Flow<*>
    suspend fun getHomeBanner()
    fun getCounter(): Int
    fun increaseCounter()
    fun resetRetryCounter()
}
