/*
 * Declares a non-suspending club list flow and a suspending yes-or-no check on active clubs.
 */
package com.telnorio.ewano.core.domain.profile

import kotlinx.coroutines.flow.Flow

interface ProfileClubUseCase {

    fun getAllClubList(): Flow<*>

    suspend fun isAnyClubActive():Boolean

}
