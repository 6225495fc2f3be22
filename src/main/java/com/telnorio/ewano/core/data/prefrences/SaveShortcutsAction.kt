/*
 * Saves the home page shortcuts as a JSON array under the shortcuts key through saveAsync.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.config.HomePageShortcutEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SaveShortcutsAction(
    private val helper: DataStoreHelper,
    private val shortcuts: MutableList<HomePageShortcutEntity>?,
) {
    suspend fun execute() {
        // The mutable list is serialized through a List TypeToken. A null list is stored as the
        // text null rather than skipped.
        helper.saveAsync(
            key = PreferenceKeys.shortcutsKey,
            value = Gson().toJson(shortcuts, object : TypeToken<List<HomePageShortcutEntity>>() {}.type)
        )
    }
}
