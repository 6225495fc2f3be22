/*
 * Answers a top-up's final inquiry as a cold flow. Each collection calls the web service with the
 * id and emits the raw response.
 */
package com.telnorio.ewano.core.data.repository.topUp

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.TopUpInquiryWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TopUpInquiryRepositoryImp (
    val topUpInquiryWebService: TopUpInquiryWebService,
) : BaseRepository(), TopUpInquiryRepository{
    override suspend fun finalInquiry(id : String): Flow<Any?> = flow {
        emit(topUpInquiryWebService.inquiryTopUp(id))
        }
}
