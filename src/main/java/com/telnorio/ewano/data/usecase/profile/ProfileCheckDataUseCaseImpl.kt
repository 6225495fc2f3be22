/*
 * Validates national codes and keeps the repository's stored flags and profile in step with them.
 * Code is saved, and the has-code flag set, only when the validator accepts it. Both flag
 * properties read and write the repository on each access, with no copy held here.
 */
package com.telnorio.ewano.data.usecase.profile

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.domain.profile.ProfileDataCheckUseCase

import app.ui.dialog.IranValidationUtils

class ProfileCheckDataUseCaseImpl(private val profileRepository: ProfileRepository) :
    ProfileDataCheckUseCase {
    private val TAG = ProfileCheckDataUseCaseImpl::class.java.name
    /**
     * When the profile's national code fails validation, neither the flag nor the stored profile
     * is touched, so an earlier true flag stays as it was.
     */
    override fun checkProfileData(profileEntity: ProfileEntity) {
        if (IranValidationUtils.isValidNationalCode(profileEntity.attributes.nationalCode)) {
            // Inside this branch the check has already passed, so the value written is always
            // true.
            profileRepository.setUserHasNationalCode(
                IranValidationUtils.isValidNationalCode(profileEntity.attributes.nationalCode))
            profileRepository.updateProfileLocal(profileEntity)
        }
    }

    override var userHasNationalCode: Boolean
        get() = profileRepository.getUserHasNationalCode()
        set(value) {
            profileRepository.setUserHasNationalCode(value)
        }
    override var userIsLogin: Boolean
        get() = profileRepository.getUserIsLogin()
        set(value) {
            profileRepository.setUserIsLogin(value)
        }

    /**
     * An invalid code is dropped silently: nothing is stored and the flag keeps its old value.
     */
    override fun setNationalCode(nationalCode: String) {
        if (IranValidationUtils.isValidNationalCode(nationalCode)) {
            profileRepository.setNationalCode(nationalCode)
            profileRepository.setUserHasNationalCode(true)
        }
    }
}
