/*
 * Emits the stored token into a flow after decoding it as a JSON string.
 */
package com.telnorio.ewano.core.data.prefrences

import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Flow producer: reads the token key and sends it.
 */
class TokenReadLauncher(
    private val helper: DataStoreHelper
) : suspend (ProducerScope<String?>) -> Unit {
    override suspend fun invoke(collector: ProducerScope<String?>) {
        val tag = helper.TAG
        val launched = helper.scope.launch {
                val gson = Gson()
                val token = helper.readAsync(PreferenceKeys.tokenKey)
                // If the read yields null, toString gives the text "null", which Gson decodes to
                // null, so an unset token is sent as null.
                val tokenString = token.toString()
                val value = gson.fromJson(tokenString, String::class.java)
                collector.send(value)
        }
        // join holds invoke until the value is sent.
        launched.join()
    }
}
