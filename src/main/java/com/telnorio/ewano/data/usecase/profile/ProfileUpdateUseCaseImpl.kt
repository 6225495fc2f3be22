/*
 * Passes profile edits, lock checks and credit info through to the profile repository without
 * logic of its own. A caller can build the update body with getProfileUpdateModel and send it with
 * updateProfile. The lock checks report which name and email fields may be edited.
 */
package com.telnorio.ewano.data.usecase.profile

import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import android.content.Context

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.google.gson.JsonObject

class ProfileUpdateUseCaseImpl(
    private val profileRepository: ProfileRepository,
    private val generalUseCase: GeneralUseCase,
    private val context: Context
) :
    ProfileUpdateUseCase {

    private val TAG = "ProfileUpdateUseCaseImpl"

    override fun getProfileUpdateModel(
        firstName: String,
        lastName: String,
        email: String
    ): JsonObject {
        // The JSON body comes from the repository, so its field names and shape are set there, not
        // here.
        return profileRepository.getProfileUpdateModel(firstName, lastName, email)
    }

    override fun isFirstNameLocked(): Boolean {
        return profileRepository.isFirstNameLocked()
    }

    override fun isLastNameLocked(): Boolean {
        return profileRepository.isLastNameLocked()
    }

    override fun isEmailLocked(): Boolean {
        return profileRepository.isEmailLocked()
    }

    override suspend fun updateProfile(profileJsonObject: JsonObject) =
        profileRepository.updateProfile(profileJsonObject)

    override suspend fun updateProfileAttributes(profileData: Map<String, Any?>) =
        profileRepository.updateProfileAttributes(profileData)


    /**
     * The status string is passed on unchecked; which values are accepted is decided by the
     * repository.
     */
    override suspend fun updateProfileCreditOtp(status: String) =
        profileRepository.updateProfileCreditOtp(status)

    override fun getProfileCreditInfo(): ProfileCreditInfoEntity =
        profileRepository.getProfileCreditInfo()

    /**
     * This returns the repository's synchronous local read; nothing is held in memory by this
     * class.
     */
    override fun getProfileFromMemoryOrLocal() = profileRepository.getProfileFromLocalSync()

    /**
     * This calls the repository directly, so the profile cached by ProfileSharedUseCaseImpl is not
     * updated by this write.
     */
    override fun updateProfileLocal(profileEntity: ProfileEntity) = profileRepository.updateProfileLocal(profileEntity)

}
