/*
 * Declares one suspend call that returns a Flow<*>, so collectors must cast what it emits.
 */
package com.telnorio.ewano.core.domain.profile

import kotlinx.coroutines.flow.Flow

interface GetProfileFromRemoteUseCase {
    suspend fun getProfileFromRemote():Flow<*>
}
