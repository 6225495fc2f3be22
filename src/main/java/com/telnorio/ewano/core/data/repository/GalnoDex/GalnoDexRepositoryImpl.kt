/*
 * Implements GalnoDexRepository by wrapping each call in a cold flow builder. The builder creates
 * a GalnoDex flow object from this repository and the call's argument, then invokes it with the
 * builder's collector so it emits straight into the returned Flow. Nothing runs until the Flow is
 * collected, and each collection creates a fresh object and repeats the work.
 */
package com.telnorio.ewano.core.data.repository.GalnoDex

import kotlinx.coroutines.flow.flow

import app.galnodex.repository.ConfirmGalnoDexFlow
import app.galnodex.repository.GetGalnoDexFlow
import app.galnodex.repository.InquiryGalnoDexFlow
import app.galnodex.repository.SubmitGalnoDexFlow

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest
import com.telnorio.ewano.core.data.source.remote.webService.GalnoDexWebService

import kotlinx.coroutines.flow.Flow

/**
 * The web service is a public property, available next to the repository reference that every flow
 * object receives.
 */
class GalnoDexRepositoryImpl (val service: GalnoDexWebService): BaseRepository() ,GalnoDexRepository{
    private val TAG : String = GalnoDexRepositoryImpl::class.java.name


    /**
     * Every method wraps its flow in flow { }, passing this repository and null as the last
     * argument; the network work is left to the wrapped flow.
     */
    override suspend fun getGalnoDexData(qrCode: String): Flow<*> =
        flow { GetGalnoDexFlow(this@GalnoDexRepositoryImpl, qrCode)(this) }
    override suspend fun submitGalnoDex(submitGalnoDexBody: GalnoDexRemoteRequest): Flow<*> =
        flow { SubmitGalnoDexFlow(this@GalnoDexRepositoryImpl, submitGalnoDexBody)(this) }
    override suspend fun confirmGalnoDex(transactionId: String): Flow<*> =
        flow { ConfirmGalnoDexFlow(this@GalnoDexRepositoryImpl, transactionId)(this) }
    override suspend fun inquiryGalnoDexTransaction(transactionId: String): Flow<*> =
        flow { InquiryGalnoDexFlow(this@GalnoDexRepositoryImpl, transactionId)(this) }
}
