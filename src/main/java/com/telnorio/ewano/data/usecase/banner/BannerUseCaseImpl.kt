/*
 * Holds home-banner state in one shared MutableStateFlow that every caller receives. A call
 * counter decides when to fetch. Each getCachedBannerList call increments it, and a repository
 * Success resets it to zero. A fetch starts only when the incremented count is 1 and the state is
 * Loading or Error.
 */
package com.telnorio.ewano.data.usecase.banner

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.banner.BannerRepository
import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.domain.banner.BannerUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import java.util.concurrent.atomic.AtomicInteger

class BannerUseCaseImpl(
    private val bannerRepository: BannerRepository,
    val configRepository: ConfigRepository,
) : BannerUseCase {

    /**
     * Counts requests since the last Success. It starts at zero, so the first request reads 1.
     */
    private var retryCount = AtomicInteger(0)
    val TAG = BannerUseCaseImpl::class.simpleName
    val homeBannerStateFlow = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)

    override suspend fun getCachedBannerList(): Flow<ResponseState<*>> {
        increaseCounter()
        // The first call moves the counter from 0 to 1 and may fetch. A second call before any
        // Success reads 2 and just returns the flow, even when the state is Error.
        if (getCounter() == 1) {
            if (homeBannerStateFlow.value is ResponseState.Error<*> || homeBannerStateFlow.value is ResponseState.Loading) {
                getHomeBanner()
            }
        }
        return homeBannerStateFlow
    }

    override fun getCounter(): Int =
        retryCount.get()

    override suspend fun getHomeBanner() {
        val currentCount = getCounter()
        // Every emitted state, Loading included, is pushed to the shared flow. collect suspends
        // until the repository flow completes.
        bannerRepository.getHomeBanners().collect { state ->
            if (state is ResponseState.Success<*> || state is ResponseState.Error<*>) {
                if (state is ResponseState.Success<*>) {
                    resetRetryCounter()
                }
            }
            homeBannerStateFlow.value = state as ResponseState<*>
        }
    }

    override fun increaseCounter() {
        retryCount.getAndIncrement()
    }

    override fun resetRetryCounter() {
        retryCount.set(0)
    }

}
