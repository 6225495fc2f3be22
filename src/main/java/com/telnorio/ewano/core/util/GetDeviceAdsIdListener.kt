/*
 * Callback interface whose single method receives an ads ID string.
 */
package com.telnorio.ewano.core.util

interface GetDeviceAdsIdListener {

    fun dsId(adsId: String)
}
