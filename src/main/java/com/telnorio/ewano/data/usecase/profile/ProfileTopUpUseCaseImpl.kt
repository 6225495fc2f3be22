/*
 * Writes a top-up history list into the locally stored profile by collecting the shared profile
 * flow and saving each Success profile back.
 */
package com.telnorio.ewano.data.usecase.profile

import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileTopUpUseCase

import java.util.ArrayList

class ProfileTopUpUseCaseImpl(val profileSharedUseCase: ProfileSharedUseCase) :
    ProfileTopUpUseCase {
    companion object {
        private const val TAG = "ProfileUseCaseImpl"
    }

    override suspend fun addTopUpHistory(list: ArrayList<TopUpHistoryEntity>) {
        list.forEach {
            it.msisdn
            it.ts
        }
        profileSharedUseCase.profileFromLocalFlow
            .collect {
                if (it is Event.Success) {
                    // The given list replaces the stored history outright; nothing is merged with
                    // earlier entries.
                    it.data.attributes.history = list
                    profileSharedUseCase.updateProfileLocal(it.data, false)
                }
            }
    }

}
