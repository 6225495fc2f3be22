package com.telnorio.ewano.core.domain.banner

import com.telnorio.ewano.core.data.BaseState
import kotlinx.coroutines.flow.Flow

interface BannerUseCase {
    suspend fun getCachedBannerList(): Flow<BaseState<BannerResponse?>>
    suspend fun getHomeBanner()
    fun getCounter(): Int
    fun increaseCounter()
    /**
     * Resets the counter read by getCounter.
     */
    fun resetRetryCounter()
}
