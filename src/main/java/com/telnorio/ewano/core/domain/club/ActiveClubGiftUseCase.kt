/*
 * Turns the club gift on or off through argument-free suspending Flow calls.
 */
package com.telnorio.ewano.core.domain.club

import kotlinx.coroutines.flow.Flow

interface ActiveClubGiftUseCase {
    suspend fun activateClubGift(): Flow<*>
    suspend fun deactivateClubGift(): Flow<*>
}
