package com.telnorio.ewano.core.data.prefrences

import com.google.gson.Gson

/**
 * Flow producer: reads the token key and sends it.
 */
class TokenReadLauncher(
    private val helper: DataStoreHelper
) : suspend (e9.v) -> Unit {
    override suspend fun invoke(collector: e9.v) {
        val tag = helper.TAG
        val launched = c9.H_2.k(
            helper.scope,
            null,
            null,
            {
                val gson = Gson()
                val token = helper.readAsync(PreferenceKeys.tokenKey)
                // A missing token becomes the text "null" here, which Gson parses back to a null
                // value rather than throwing.
                val tokenString = token.toString()
                val value = gson.fromJson(tokenString, String::class.java)
                (collector as e9.m_2).d.o(value)
            },
            3
        )
        launched.b()
    }
}
