/*
 * Declares the final status inquiry for a top-up by its id.
 */
package com.telnorio.ewano.core.data.repository.topUp

import kotlinx.coroutines.flow.Flow

interface TopUpInquiryRepository {
    suspend fun finalInquiry(id : String): Flow<Any?>
}
