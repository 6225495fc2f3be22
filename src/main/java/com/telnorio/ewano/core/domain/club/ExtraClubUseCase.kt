/*
 * Synchronous getters for the club product id and polling id strings.
 */
package com.telnorio.ewano.core.domain.club

interface ExtraClubUseCase {
    fun getClubProductId(): String
    fun getClubPollingId(): String
}
