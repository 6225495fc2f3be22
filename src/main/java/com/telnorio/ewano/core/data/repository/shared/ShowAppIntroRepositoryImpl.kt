/*
 * Keeps the app-intro flag in DataStoreHelper, reading and writing it directly with no caching of
 * its own.
 */
package com.telnorio.ewano.core.data.repository.shared

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository

class ShowAppIntroRepositoryImpl(private val dataStoreHelper: DataStoreHelper) : BaseRepository(),
    ShowAppIntroRepository {

    private val TAG = "ShowAppIntroRepositoryImpl"

    /**
     * A null showAppIntro from the store is reported as false, so callers always get a Boolean.
     */
    override fun getHasShowAppIntro(): Boolean = dataStoreHelper.showAppIntro ?: false

    override fun setHasShowAppIntro(hasShow: Boolean) {
        dataStoreHelper.setShowAppIntro(hasShow)
    }
}
