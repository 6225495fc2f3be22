/*
 * Forwards each TimeUseCase call unchanged to a single TimeRepository and keeps no state of its
 * own.
 */
package com.telnorio.ewano.core.domain.time

import com.telnorio.ewano.core.data.repository.time.TimeRepository
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity

class TimeUseCaseImpl(
    val timeRepository: TimeRepository
) : TimeUseCase {


    override fun getLastSTime(): String = timeRepository.getLastSTime()

    /**
     * The return type is inferred from TimeRepository.getTime, so changing that signature changes
     * this override, which must still fit Flow<*>.
     */
    override suspend fun getTime() = timeRepository.getTime()

    override fun saveTimeForFirstTime(serverTime: String) {
        timeRepository.saveTimeForFirstTime(serverTime)
    }

    override fun updateLastServerTime(calculatedDate: AllTimeEntity) {
        timeRepository.updateLastServerTime(calculatedDate)
    }
}
