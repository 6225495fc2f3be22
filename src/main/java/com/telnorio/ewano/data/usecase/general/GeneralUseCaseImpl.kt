package com.telnorio.ewano.data.usecase.general

import com.telnorio.ewano.core.data.repository.general.GeneralRepository
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.core.domain.general.GeneralUseCase

import kotlinx.coroutines.flow.Flow

/**
 * Thin pass-through to GeneralRepository; profile fields are read from the repository on every
 * access, never cached here.
 */
class GeneralUseCaseImpl(
    private val generalRepository: GeneralRepository,
) : GeneralUseCase {
    override val sharedSecretKey: String
        get() = generalRepository.sharedSecretKey

    override val phoneNumber: String
        get() = generalRepository.phoneNumber

    override val name: String
        get() = generalRepository.name

    override val nationalCode: String
        get() = generalRepository.nationalCode

    override val birthDay: String
        get() = generalRepository.birthDay

    override val address: String
        get() = generalRepository.address

    override val postalCode: String
        get() = generalRepository.postalCode

    /**
     * An empty national code counts as absent; only emptiness is checked, not format.
     */
    override fun hasNationalCode(): Boolean {
        return generalRepository.nationalCode.isNotEmpty()
    }

    override suspend fun getServerTime(): Flow<ServerTimeResult> {
        return generalRepository.getServerTime()
    }

    /**
     * Sorted newest first by ts on each read, so callers get a fresh list every time.
     */
    override val topUpHistory: List<TopUpHistoryEntity>
        get() = generalRepository.getTopUpHistory().sortedByDescending { it.ts }

    override suspend fun getSpecialBannerList(): Flow<SpecialBannerListResult> {
        return generalRepository.getSpecialBannerList()
    }
}
