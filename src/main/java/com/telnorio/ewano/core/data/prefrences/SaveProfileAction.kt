/*
 * Serializes a profile to JSON and saves it under the profile key through saveAsync.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.google.gson.Gson

class SaveProfileAction(
    private val profile : ProfileEntity?,
    private val helper: DataStoreHelper,
) {
    suspend fun execute() {
        // A null profile writes nothing, so any profile already stored stays in place.
        profile?.let {
            Gson().toJson(it, ProfileEntity::class.java)?.let { data ->
                helper.saveAsync(PreferenceKeys.profileKey, data)
            }
        }
    }
}
