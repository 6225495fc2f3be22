/*
 * Serializes the credit info to JSON and saves it under its own key through saveAsync.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SaveProfileCreditInfoAction(
    private val helper: DataStoreHelper,
    private val creditInfo: ProfileCreditInfoEntity?,
) {
    suspend fun execute() {
        // This is unlike SaveProfileAction: a null creditInfo is not skipped. Gson writes it as
        // the text null, which replaces any earlier value.
        helper.saveAsync(
            key = PreferenceKeys.profileCreditInfoEntityKey,
            value = Gson().toJson(creditInfo, object : TypeToken<ProfileCreditInfoEntity>() {}.type)
        )
    }
}
