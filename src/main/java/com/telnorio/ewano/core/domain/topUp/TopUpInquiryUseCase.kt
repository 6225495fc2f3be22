package com.telnorio.ewano.core.domain.topUp

import f9.i

interface TopUpInquiryUseCase {
    /**
     * Suspends; takes a single id string.
     */
    suspend fun finalInquiry(id:String): i
}
