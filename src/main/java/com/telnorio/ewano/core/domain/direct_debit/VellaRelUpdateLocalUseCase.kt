/*
 * Saves a profile entity locally and reads it back, and the getter returns non-null.
 */
package com.telnorio.ewano.core.domain.direct_debit

import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity

interface VellaRelUpdateLocalUseCase {

    fun saveProfileLocally(profileEntity: ProfileEntity)
    fun getProfile(): ProfileEntity
}
