/*
 * Splits the time work across two repositories: the server time fetch goes to TimeRepository,
 * while the first-time save goes to SplashTimeRepository.saveTime. Both are public constructor
 * vals.
 */
package com.telnorio.ewano.core.domain.time

import com.telnorio.ewano.core.data.repository.time.SplashTimeRepository
import com.telnorio.ewano.core.data.repository.time.TimeRepository

class SplashTimeUseCaseImpl(
    val splashTimeRepository: SplashTimeRepository, val timeRepository: TimeRepository
) : SplashTimeUseCase {

    /**
     * The return type is inferred from TimeRepository.getServerTime, so it must stay compatible
     * with Flow<*>.
     */
    override suspend fun getServerTime() = timeRepository.getServerTime()

    override fun saveTimeForFirstTime(serverTime: String) = splashTimeRepository.saveTime(serverTime)
}
