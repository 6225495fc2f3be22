/*
 * Stores the int directly under its key with the non-suspending save, without JSON.
 */
package com.telnorio.ewano.core.data.prefrences

class SaveIntValue(private val helper: DataStoreHelper , private  val value : Int) {
    operator fun invoke() {
        helper.save(PreferenceKeys.prileRaSelectedDayKey, value)
    }
}
