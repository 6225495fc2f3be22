package com.telnorio.ewano.data.usecase.profile

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase

import kotlinx.coroutines.flow.flow

class ProfileAttrUseCaseImpl(val profileRepository: ProfileRepository) :
    ProfileAttrUseCase {
    /**
     * Emits the local credit info each time the stored profile emits, after syncing the blacklist
     * flag from eligibility.
     */
    override suspend fun getCreditInfoFromLocal() = flow {
        profileRepository.getProfileFromLocal().collect {
            emit(
                it.attributes.creditInfo.apply {
                    it.attributes.russel.apply {
                        this?.let {
                            // The flag is set only when both russel and isEligible are non-null,
                            // and is always the inverse of eligibility; otherwise it keeps its
                            // stored value.
                            this@apply.isEligible?.let { isEligible ->
                                this@apply.rUSSELBLACKLISTED = !isEligible
                            }
                        }
                    }
                }
            )
        }
    }

    override suspend fun getProfileAttrsFromLocal() = profileRepository.getProfileAttributeFromLocal()

    /**
     * Keeps collecting, so every later profile emission is overwritten with this credit info and
     * saved again; the call does not return while the source keeps emitting.
     */
    override suspend fun updateCreditInfoInLocal(creditInfoEntity: ProfileCreditInfoEntity) {
        profileRepository.getProfileFromLocal().collect {
            it.attributes.creditInfo = creditInfoEntity
            profileRepository.updateProfileLocal(it)
        }
    }

}
