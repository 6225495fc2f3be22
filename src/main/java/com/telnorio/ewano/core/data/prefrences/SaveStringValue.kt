/*
 * Stores the value under the token key as a JSON string, so the text abc is saved with surrounding
 * quotes.
 */
package com.telnorio.ewano.core.data.prefrences

import com.google.gson.Gson

class SaveStringValue(private val helper: DataStoreHelper , private  val value : String?) {
    suspend operator fun invoke() {
        Gson().toJson(value,String::class.java).let {
            helper.saveAsync(PreferenceKeys.tokenKey,it)
        }
    }
}
