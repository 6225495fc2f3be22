package com.telnorio.ewano.core.domain.general

import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * Profile getters are synchronous; only server time and special banners suspend and return Flow.
 */
interface GeneralUseCase {

    fun hasNationalCode(): Boolean

    fun getName(): String

    /**
     * Nullable, unlike the other profile getters; hasNationalCode reports presence separately.
     */
    fun getNationalCode(): String?

    suspend fun getServerTime(): Flow<*>

    fun getPhoneNumber(): String

    fun getTopUpHistory(): List<TopUpHistoryEntity>

    fun getAddress(): String

    fun getPostalCode(): String

    fun getBirthDay(): String

    fun getSharedSecretKey(): String

    suspend fun getSpecialBannerList(): Flow<*>
}
