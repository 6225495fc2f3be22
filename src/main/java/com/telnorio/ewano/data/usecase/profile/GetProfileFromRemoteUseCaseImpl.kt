/*
 * Fetches the profile from the remote source through the repository and returns that result
 * unchanged.
 */
package com.telnorio.ewano.data.usecase.profile

import android.content.Context

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase

class GetProfileFromRemoteUseCaseImpl(
    private val profileRepository: ProfileRepository,
    private val generalUseCase: GeneralUseCase,
    private val context: Context
) :
    GetProfileFromRemoteUseCase {

    private val TAG = "GetProfileFromRemoteUseCaseImpl"

    /**
     * Nothing is cached or written locally here, so any storing of the fetched profile is left to
     * the caller or repository.
     */
    override suspend fun getProfileFromRemote() =
       profileRepository.getProfileFromRemote()

}
