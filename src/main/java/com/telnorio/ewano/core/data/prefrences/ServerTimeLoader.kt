package com.telnorio.ewano.core.data.prefrences

import kotlinx.coroutines.channels.ProducerScope
import com.telnorio.ewano.core.data.source.entity.device.ServerTimeEntity
import com.google.gson.Gson

/**
 * Parses the stored server date-time JSON into a ServerTimeEntity and sends it into the given
 * channel.
 */
class ServerTimeLoader(private val helper: DataStoreHelper, private val target: ProducerScope<ServerTimeEntity>) {

    suspend fun load() {
        // The cast allows a missing value; toString() then gives "null", which Gson parses to
        // null, and nothing is sent.
        Gson().fromJson((helper.readAsync(PreferenceKeys.serverDateTimeKey) as String?).toString(), ServerTimeEntity::class.java)?.let { target.send(it) }
    }
}
