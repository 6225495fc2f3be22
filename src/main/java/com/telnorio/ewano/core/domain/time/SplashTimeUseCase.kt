/*
 * Declares a suspend server time fetch as an untyped flow and a synchronous save of a time string.
 */
package com.telnorio.ewano.core.domain.time

import kotlinx.coroutines.flow.Flow

interface SplashTimeUseCase {

    suspend fun getServerTime() : Flow<*>

    fun saveTimeForFirstTime(serverTime: String)

}
