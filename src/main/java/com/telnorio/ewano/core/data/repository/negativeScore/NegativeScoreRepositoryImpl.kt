/*
 * Turns each negative score request into a cold Flow. It builds the matching flow object with this
 * repository, so that object can use the service and BaseRepository behaviour, and then invokes it
 * with the flow's collector.
 */
package com.telnorio.ewano.core.data.repository.negativeScore

import kotlinx.coroutines.flow.flow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService
import kotlinx.coroutines.flow.Flow
import negativescore.flows.ConfirmNegativeScoreFlow
import negativescore.flows.InquiryNegativeScoreFlow
import negativescore.flows.SubmitNegativeScoreFlow

/**
 * Each call builds a fresh flow object around this repository and wraps it in flow { }, so no
 * request state is shared between calls.
 */
class NegativeScoreRepositoryImpl(val service: ShayradWebService) :
    NegativeScoreRepository,
    BaseRepository() {
    val TAG = NegativeScoreRepositoryImpl::class.java.name


    override suspend fun inquiryNegativeScore(
        id: String,
        msisdn: String,
    ) : Flow<*>
    {
        // The flow object is built when this method runs, but it is not invoked until the returned
        // Flow is collected.
        val inquiry = InquiryNegativeScoreFlow(this, id, msisdn)

        // Invoking the object with the collector lets it emit into the returned Flow; collecting
        // that Flow twice invokes the same object twice.
        return flow { inquiry(this) }
    }

    override suspend fun confirmNegativeScore(
        id: String,
        msisdn: String,
        confirmObject: ConfirmNegativeScoreRequestBody
    ) : Flow<*>
    {
        val confirm = ConfirmNegativeScoreFlow(this, id, msisdn,confirmObject)
        return flow { confirm(this) }

    }

    override suspend fun submitNegativeScore(submitObject: SubmitNegativeScoreRequestBody) : Flow<*>
    {
        val submit = SubmitNegativeScoreFlow(this,submitObject )
        return flow { submit(this) }
    }
}
