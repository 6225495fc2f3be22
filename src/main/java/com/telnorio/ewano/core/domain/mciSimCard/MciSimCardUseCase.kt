/*
 * Suspending credit lookup for a mobile number string, returning Flow.
 */
package com.telnorio.ewano.core.domain.mciSimCard

import kotlinx.coroutines.flow.Flow

interface MciSimCardUseCase {
    suspend fun getMciSimCardCredit(mobileNumber:String) : Flow<*>
}
