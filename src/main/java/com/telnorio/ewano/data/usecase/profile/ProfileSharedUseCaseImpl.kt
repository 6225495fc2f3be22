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
     * Cache of the last profile written through this instance; once set, flows skip the repository
     * read.
     */
    private var profileEntity: ProfileEntity? = null

    override val profileFromLocal: ProfileEntity get() = profileRepository.getProfileFromLocalSync()

    override val profileAttributeFromLocal: ProfileAttributeEntity get() =
        profileRepository.getProfileFromLocalSync().attributes

    /**
     * Emits Start, then either the cached profile once or every repository emission when nothing
     * has been written here yet.
     */
    override val profileFromLocalFlow: Flow<Event<ProfileEntity, ProfileEntity, Throwable>>
        get() = flow {
            emit(Event.Start())
            profileEntity?.let {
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
     * Writes through to the repository first, then caches the same object so later flows return it
     * without reading storage.
     */
    override fun updateProfileLocal(
        profileEntity: ProfileEntity,
        saveAsync: Boolean
    ) {
        profileRepository.updateProfileLocal(profileEntity, saveAsync)
        this.profileEntity = profileEntity
    }

}
