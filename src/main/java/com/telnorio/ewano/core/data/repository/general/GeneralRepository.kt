/*
 * Contract for general app data: banner and server-time requests come back as flows of untyped
 * values, while profile details, top-up history and a shared secret key are plain properties.
 */
package com.telnorio.ewano.core.data.repository.general

import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import kotlinx.coroutines.flow.Flow

interface GeneralRepository {
    suspend fun getSpecialBannerList(): Flow<Any?>
    val birthDay: String?
    val address: String?
    val postalCode: String?
    val name: String?
    val nationalCode: String?
    val phoneNumber: String
    val topUpHistory: List<TopUpHistoryEntity>
    val sharedSecretKey: String?
    suspend fun getServerTime(): Flow<Any?>
}
