/*
 * Saves and loads the user profile through DataStoreHelper. The direct-debit attributes travel
 * inside the profile, so they are stored and read back only as part of a whole ProfileEntity.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.domain.direct_debit.VellaRelUpdateLocalUseCase
import java.util.Objects

class VellaRelUpdateLocalUseCaseImpl(private val dataStoreHelper: DataStoreHelper) :
    VellaRelUpdateLocalUseCase {
    override fun saveProfileLocally(profileEntity: ProfileEntity) {
        Objects.toString(profileEntity.attributes.directDebits)
        dataStoreHelper.saveProfile(profileEntity)
    }

    override fun getProfile(): ProfileEntity {
        return dataStoreHelper.getProfile()
    }
}
