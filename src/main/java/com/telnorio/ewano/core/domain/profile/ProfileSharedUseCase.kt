/*
 * Gives shared access to the locally stored profile in three forms: as a flow of Event values, as
 * a current entity, and as its attribute entity. It also offers a local update. The extension
 * function below narrows the event flow to plain profiles.
 */
package com.telnorio.ewano.core.domain.profile

import com.telnorio.ewano.core.data.source.entity.profile.ProfileAttributeEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.data.usecase.profile.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

interface ProfileSharedUseCase {

   /**
    * Each Event carries either a ProfileEntity or a Throwable. getProfileFromLocalFlow keeps only
    * the data of Success events and drops all other events, as well as any Success whose data is
    * null.
    */
   val profileFromLocalFlow:Flow<Event<ProfileEntity, ProfileEntity, Throwable>>

   val profileFromLocal:ProfileEntity

   val profileAttributeFromLocal:ProfileAttributeEntity

   /**
    * saveAsync defaults to true, so callers pass false only when they want the save that is not
    * async.
    */
   fun updateProfileLocal(profileEntity: ProfileEntity, saveAsync:Boolean = true)
}

/**
 * The local profile as plain entities (the successes of profileFromLocalFlow), for the collectors
 * that take a ProfileEntity.
 */
fun ProfileSharedUseCase.getProfileFromLocalFlow(): Flow<ProfileEntity> =
   profileFromLocalFlow.mapNotNull { (it as? Event.Success<ProfileEntity, ProfileEntity, Throwable>)?.data }
