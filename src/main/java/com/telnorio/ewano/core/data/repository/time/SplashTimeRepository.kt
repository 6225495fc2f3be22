/*
 * Declares one call that takes a server time string to save.
 */
package com.telnorio.ewano.core.data.repository.time

interface SplashTimeRepository {
    fun saveTime(serverTime: String)
}
