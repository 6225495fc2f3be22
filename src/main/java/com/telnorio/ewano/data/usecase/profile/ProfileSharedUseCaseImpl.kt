package com.telnorio.ewano.data.usecase.profile

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository
import com.telnorio.ewano.core.data.source.entity.profile.ProfileAttributeEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileSharedUseCaseImpl(val profileRepository: ProfileRepository) : ProfileSharedUseCase {
    private val TAG = ProfileSharedUseCaseImpl::class.java.name
    /**
     * The last profile written through this instance, kept while its save may still be running;
     * the next flow emits it instead of the repository read and clears it.
     */
    private var profileEntity: ProfileEntity? = null

    override val profileFromLocal: ProfileEntity get() = profileRepository.getProfileFromLocalSync()

    override val profileAttributeFromLocal: ProfileAttributeEntity get() =
        profileRepository.getProfileFromLocalSync().attributes

    /**
     * Emits Start, then either the profile just written here (once) or every repository emission.
     */
    override val profileFromLocalFlow: Flow<Event<ProfileEntity, ProfileEntity, Throwable>>
        get() = flow {
            emit(Event.Start())
            profileEntity?.also { profileEntity = null }?.let {
                emit(Event.Success<ProfileEntity, ProfileEntity, Throwable>(data = it))
            } ?: profileRepository.getProfileFromLocal().collect {
                emit(
                    Event.Success<ProfileEntity, ProfileEntity, Throwable>(
                        data = it as ProfileEntity
                    )
                )
            }
        }

    /**
     * Writes through to the repository first, then caches the same object so the next flow returns
     * it without reading storage.
     */
    override fun updateProfileLocal(
        profileEntity: ProfileEntity,
        saveAsync: Boolean
    ) {
        profileRepository.updateProfileLocal(profileEntity, saveAsync)
        this.profileEntity = profileEntity
    }

}
