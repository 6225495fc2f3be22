/*
 * Declares a suspend time fetch as an untyped flow. It also declares synchronous calls to save the
 * first time, update the last server time and read it back.
 */
package com.telnorio.ewano.core.domain.time

import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import kotlinx.coroutines.flow.Flow

interface TimeUseCase {

    suspend fun getTime() : Flow<*>

    fun saveTimeForFirstTime(serverTime: String)
    fun updateLastServerTime(calculatedDate: AllTimeEntity)
    fun getLastSTime(): String

}
