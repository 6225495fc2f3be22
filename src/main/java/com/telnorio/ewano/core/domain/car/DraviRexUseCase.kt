package com.telnorio.ewano.core.domain.car

import com.telnorio.ewano.core.data.source.entity.config.configuration.DraviRexCoreConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.InputDigitsViolationEntity

import kotlinx.coroutines.flow.Flow

interface DraviRexUseCase {
    /**
     * Here balances is an array of strings, while payDraviRex takes a single String.
     */
    suspend fun getAllCarViolationsDetail(
        plateId: String,
        msisdn: String,
        balances: Array<String>
    ): Flow<*>

    suspend fun getDraviRexImage(
        plateId: String,
        violationId: String,
        msisdn: String
    ): Flow<*>

    suspend fun payDraviRex(
        id: String,
        balances: String,
        msisdn: String
    ): Flow<*>

    /**
     * Not suspending, so config and input digits are read synchronously.
     */
    fun getDraviRexConfig(): DraviRexCoreConfigEntity
    fun getDraviRexInputDigits(): InputDigitsViolationEntity
    suspend fun getLastDraviRexInquiry(plateId: String): Flow<*>
    /**
     * Takes no plate id, unlike getLastDraviRexInquiry, which is given a plateId.
     */
    suspend fun getLastDraviRexInquiryFromLocal(): Flow<*>
    fun getFooterDescriptionOfCarServicePage(): String

}
