/*
 * Declares storing and reading the last server time, a first-time save, and a Flow of saved time.
 * It also declares suspend server-time fetches, where getTime's forceCall defaults to false.
 */
package com.telnorio.ewano.core.data.repository.time

import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import kotlinx.coroutines.flow.Flow

interface TimeRepository {

    fun updateLastServerTime(entity: AllTimeEntity)

    fun getLastSTime(): String

    fun saveTimeForFirstTime(serverTime: String)

    fun getSavedTime(): Flow<*>

    suspend fun getServerTime(): Flow<*>

    suspend fun getTime(forceCall: Boolean = false): Flow<*>

}
