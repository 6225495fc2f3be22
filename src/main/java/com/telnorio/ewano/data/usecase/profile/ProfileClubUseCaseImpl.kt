/*
 * Reads club data from the locally stored profile through the shared profile use case, either as a
 * one-item flow of the club list or as a yes/no answer on whether any club is active.
 */
package com.telnorio.ewano.data.usecase.profile

import com.telnorio.ewano.core.domain.profile.ProfileClubUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ProfileClubUseCaseImpl(val profileSharedUseCase: ProfileSharedUseCase) :
    ProfileClubUseCase {

    /**
     * The flow is cold, so the profile is read each time it is collected, and it emits the list
     * once.
     */
    override fun getAllClubList() =
        flow {
            val profile = profileSharedUseCase.profileFromLocal
            val clubList =
                profile.attributes.clubs
            emit(clubList)
        }

    /**
     * Join waits for the launched job, so result is read only after every club is checked; no
     * clubs gives false, and the status must equal "active" exactly.
     */
    override suspend fun isAnyClubActive(): Boolean {
        var result = false
        GlobalScope.launch {
            val profile = profileSharedUseCase.profileFromLocal
            profile.attributes.clubs.forEach {
                if (it.status == "active") {
                    result = true
                }
            }
        }.join()
        return result
    }


}
