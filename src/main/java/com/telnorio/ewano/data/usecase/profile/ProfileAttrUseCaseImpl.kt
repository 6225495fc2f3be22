package com.telnorio.ewano.data.usecase.profile

import app.profile.ProfileCreditInfoUpdater
import app.profile.ProfileFromLocalCollector
import com.telnorio.ewano.core.data.extension.profile.toPackageHistoryModelList
import com.telnorio.ewano.core.data.repository.profile.ProfileRepository
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class ProfileAttrUseCaseImpl(val profileRepository: ProfileRepository) :
    ProfileAttrUseCase {
    /**
     * Emits the local credit info each time the stored profile emits.
     */
    override suspend fun getCreditInfoFromLocal() = flow<Any?> {
        ProfileFromLocalCollector(this@ProfileAttrUseCaseImpl)(this)
    }

    override suspend fun getProfileAttrsFromLocal() = profileRepository.getProfileAttributeFromLocal()

    /**
     * Takes the stored profile once, overwrites it with this credit info and saves it; the call
     * returns after that single save.
     */
    override suspend fun updateCreditInfoInLocal(creditInfoEntity: ProfileCreditInfoEntity) {
        profileRepository.getProfileFromLocal().take(1).collect(ProfileCreditInfoUpdater(creditInfoEntity, this))
    }

    /**
     * The package purchase history kept in the local profile, each time the stored profile emits.
     */
    override fun getPackageHistory(): Flow<List<PackageHistoryModel>> =
        profileRepository.getProfileFromLocal().map { it.attributes.packageHistory.toPackageHistoryModelList() }

}
