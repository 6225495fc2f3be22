/*
 * Decodes the stored profile JSON into a ProfileEntity and sends it to the caller's producer,
 * suspending until the launched read finishes.
 */
package com.telnorio.ewano.core.data.prefrences

import com.google.gson.Gson
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class  RefreshProfile (private val helper: DataStoreHelper ){
    suspend operator fun invoke(producer: ProducerScope<ProfileEntity?>) {
        val tag = helper.TAG
        helper.scope.launch {
            val convertStringToObject =
                Gson().fromJson(helper.readAsync(PreferenceKeys.profileKey).toString(), ProfileEntity::class.java)
            producer.send(convertStringToObject)
        }.join()
    }
}
