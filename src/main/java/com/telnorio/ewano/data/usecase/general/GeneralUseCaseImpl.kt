/*
 * Adapts GeneralRepository to GeneralUseCase, mostly by forwarding each call. Nullable profile
 * values become empty strings; the phone number and national code pass through as the repository
 * types them. Top-up history is re-sorted before it is returned, and the two suspend calls return
 * the repository flows unchanged.
 */
package com.telnorio.ewano.data.usecase.general

import com.telnorio.ewano.core.data.repository.general.GeneralRepository
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.core.domain.general.GeneralUseCase

import kotlinx.coroutines.flow.Flow

class GeneralUseCaseImpl(
    private val generalRepository: GeneralRepository,
) : GeneralUseCase {
    override fun getSharedSecretKey(): String = generalRepository.sharedSecretKey.orEmpty()

    override fun getPhoneNumber(): String = generalRepository.phoneNumber

    override fun getName(): String = generalRepository.name.orEmpty()

    override fun getNationalCode(): String? = generalRepository.nationalCode

    override fun getBirthDay(): String = generalRepository.birthDay.orEmpty()

    override fun getAddress(): String = generalRepository.address.orEmpty()

    override fun getPostalCode(): String = generalRepository.postalCode.orEmpty()

    override fun hasNationalCode(): Boolean {
        // Null and empty national codes both count as missing here, while getNationalCode still
        // returns the null itself.
        return generalRepository.nationalCode.orEmpty().isNotEmpty()
    }

    override suspend fun getServerTime(): Flow<Any?> {
        return generalRepository.getServerTime()
    }

    /**
     * Largest ts comes first; sortedByDescending builds a new list and is stable, so equal
     * timestamps keep repository order.
     */
    override fun getTopUpHistory(): List<TopUpHistoryEntity> =
        generalRepository.topUpHistory.sortedByDescending { it.ts }

    override suspend fun getSpecialBannerList(): Flow<Any?> {
        return generalRepository.getSpecialBannerList()
    }
}
