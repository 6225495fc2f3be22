/*
 * Declares four GalnoDex operations: loading data for a QR code, submitting a request, and
 * confirming or inquiring a transaction by id. Each returns an untyped Flow.
 */
package com.telnorio.ewano.core.data.repository.GalnoDex

import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest

import kotlinx.coroutines.flow.Flow

interface GalnoDexRepository {
    suspend fun getGalnoDexData(qrCode : String) : Flow<*>
    suspend fun submitGalnoDex(submitGalnoDexBody : GalnoDexRemoteRequest) : Flow<*>
    suspend fun confirmGalnoDex(transactionId : String) : Flow<*>
    suspend fun inquiryGalnoDexTransaction(transactionId : String) : Flow<*>
}
