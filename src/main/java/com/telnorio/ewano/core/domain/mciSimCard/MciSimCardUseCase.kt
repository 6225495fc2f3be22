package com.telnorio.ewano.core.domain.mciSimCard

import kotlinx.coroutines.flow.Flow as i

/**
 * Suspending credit lookup for a mobile number string.
 */
interface MciSimCardUseCase {
    suspend fun getMciSimCardCredit(mobileNumber:String) : i<*>
}
