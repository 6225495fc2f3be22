/*
 * Stores the appearance code and balance-hiding flag in DataStoreHelper. Neither property has a
 * backing field, so each read calls the helper's getter and each assignment calls its setter at
 * once.
 */
package com.telnorio.ewano.core.data.repository.dark_mode

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository

class ThemeConfigRepositoryImpl(
    private var dataStoreHelper: DataStoreHelper
) : BaseRepository(), ThemeConfigRepository {
    val TAG = "ThemeConfigRepositoryImpl"

    override var appearanceCode: Int
        get() = dataStoreHelper.getAppearanceCode()
        set(value) {
            dataStoreHelper.setAppearanceCode(value)
        }

    override var balancesHiderMode: Boolean
        get() = dataStoreHelper.getBalancesHiderMode()
        set(value) {
            dataStoreHelper.setBalancesHiderMode(value)
        }
}
