package com.telnorio.ewano.core.domain.profile

import com.telnorio.ewano.core.data.source.entity.profile.ProfileAttributeEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.data.usecase.profile.Event
import kotlinx.coroutines.flow.Flow

interface ProfileSharedUseCase {

   /**
    * Local profile exposed both as a flow for observers and as direct snapshot properties.
    */
   val profileFromLocalFlow:Flow<Event<ProfileEntity, ProfileEntity, Throwable>>

   val profileFromLocal:ProfileEntity

   val profileAttributeFromLocal:ProfileAttributeEntity

   /**
    * saveAsync defaults to true, so callers must pass false when the write has to finish before
    * continuing.
    */
   fun updateProfileLocal(profileEntity: ProfileEntity, saveAsync:Boolean = true)
}
