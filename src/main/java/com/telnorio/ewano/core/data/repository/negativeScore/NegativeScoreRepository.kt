/*
 * Contract for the negative score steps: inquiry and confirm, both keyed by an id and msisdn, and
 * submit, which takes only a request body; each returns an untyped Flow.
 */
package com.telnorio.ewano.core.data.repository.negativeScore

import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody
import kotlinx.coroutines.flow.Flow

interface NegativeScoreRepository {
    suspend fun inquiryNegativeScore(
        id: String,
        msisdn: String,
    ): Flow<*>
    suspend fun confirmNegativeScore(
        id: String,
        msisdn: String,
        confirmObject: ConfirmNegativeScoreRequestBody,
    ): Flow<*>
    suspend fun submitNegativeScore(
        submitObject: SubmitNegativeScoreRequestBody,
    ): Flow<*>
}
