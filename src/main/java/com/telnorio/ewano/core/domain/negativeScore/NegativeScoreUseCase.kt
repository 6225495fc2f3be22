/*
 * Suspending driver negative-score operations keyed by msisdn, each returning Flow, where
 * submission, inquiry and confirmation are separate calls linked by a submit id.
 */
package com.telnorio.ewano.core.domain.negativeScore

import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody
import kotlinx.coroutines.flow.Flow

interface NegativeScoreUseCase {
    /**
     * Takes the confirm and submit bodies together, unlike the single-step methods below.
     */
    suspend fun getDriverNegativeScore(
        msisdn: String,
        confirmObject: ConfirmNegativeScoreRequestBody,
        submitNegativeScoreRequestBody: SubmitNegativeScoreRequestBody
    ): Flow<*>

    suspend fun submitDriverNegativeScore(
        submitNegativeScoreRequestBody: SubmitNegativeScoreRequestBody): Flow<*>

    suspend fun inquiryDriverNegativeScore(submitId: String, msisdn: String): Flow<*>

    suspend fun confirmDriverNegativeScore(
        submitId: String,
        msisdn: String,
        confirmObject: ConfirmNegativeScoreRequestBody): Flow<*>

}
