/*
 * Requests SIM card credit for a mobile number as an untyped Flow.
 */
package com.telnorio.ewano.core.data.repository.mciSimCard

import kotlinx.coroutines.flow.Flow

interface MciSimCardRepository {
    suspend fun getMciSimCardCredit(mobileNumber: String) : Flow<*>
}
