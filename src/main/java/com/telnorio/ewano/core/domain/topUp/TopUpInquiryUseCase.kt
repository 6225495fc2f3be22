/*
 * Declares one suspending final inquiry on a top-up, looked up by id.
 */
package com.telnorio.ewano.core.domain.topUp

import kotlinx.coroutines.flow.Flow

interface TopUpInquiryUseCase {
    suspend fun finalInquiry(id:String): Flow<*>
}
