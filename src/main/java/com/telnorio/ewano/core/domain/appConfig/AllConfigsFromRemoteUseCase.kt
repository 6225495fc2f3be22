/*
 * Declares the remote configuration contract. getAllConfigInParallel is the only suspending member
 * and returns an untyped Flow that callers must collect. Every other member is a plain synchronous
 * call returning a String, Int, Boolean or NewConfigEntity. Only the server-time check takes an
 * argument, and it receives the time as a String.
 */
package com.telnorio.ewano.core.domain.appConfig

import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import kotlinx.coroutines.flow.Flow

interface AllConfigsFromRemoteUseCase {
     fun checkIfIsForceUpdateOrSoftUpdate(): String
     suspend fun getAllConfigInParallel(): Flow<*>
     fun getExpireTimeMs(): Int
     fun checkDataWithServerTime(serverTime: String): Boolean
     fun checkIfConfigProvided(): Boolean
     fun getMaintenanceModeEnable(): Boolean
     fun getMaintenanceModeContent(): String
     fun getMainConfigFromRemote(): NewConfigEntity
     fun shouldDownloadFromLinkOrNot(): Boolean
     fun getDownloadUrl(): String
     fun checkIfSoftUpdateVersionNameAvailableOrNot(): Boolean
     fun getMessageListOfForceUpdate(): String
     fun getMessageListOfSoftUpdate(): String
}
