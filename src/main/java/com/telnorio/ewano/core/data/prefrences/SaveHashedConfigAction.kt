/*
 * Stores the HashedConfigEntity given at construction as JSON under the hashed data preference
 * key.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import com.google.gson.Gson

class SaveHashedConfigAction (
    private val helper: DataStoreHelper,
    private val hashedConfig: HashedConfigEntity
) {

    /**
     * Every invoke writes the snapshot held by this action, serialized with its declared class.
     */
    suspend operator fun invoke() {
        helper.save(
            key = PreferenceKeys.hashedDataKey,
            value = Gson().toJson(hashedConfig, HashedConfigEntity::class.java)
        )
    }
}
