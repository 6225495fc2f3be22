package com.telnorio.ewano.data.usecase.negativeScore

import app.negativescore.SubmitNegativeScoreFlow
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody
import com.telnorio.ewano.core.domain.negativeScore.NegativeScoreUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Driving negative score through the Shayrad repository. The whole request submits, confirms
 * with the submit id and then reads the report (SubmitNegativeScoreFlow and its collectors);
 * the single steps go straight to the repository. The msisdn is the key of each step.
 */
class NegativeScoreUseCaseImpl(val repository: NegativeScoreRepository) : NegativeScoreUseCase {

    override suspend fun getDriverNegativeScore(
        msisdn: String,
        confirmObject: ConfirmNegativeScoreRequestBody,
        submitNegativeScoreRequestBody: SubmitNegativeScoreRequestBody
    ): Flow<*> = flow<ResponseState<*>> {
        SubmitNegativeScoreFlow(this@NegativeScoreUseCaseImpl, submitNegativeScoreRequestBody, msisdn, confirmObject)(this)
    }

    override suspend fun submitDriverNegativeScore(
        submitNegativeScoreRequestBody: SubmitNegativeScoreRequestBody
    ): Flow<*> = repository.submitNegativeScore(submitNegativeScoreRequestBody)

    override suspend fun inquiryDriverNegativeScore(submitId: String, msisdn: String): Flow<*> =
        repository.inquiryNegativeScore(submitId, msisdn)

    override suspend fun confirmDriverNegativeScore(
        submitId: String,
        msisdn: String,
        confirmObject: ConfirmNegativeScoreRequestBody
    ): Flow<*> = repository.confirmNegativeScore(submitId, msisdn, confirmObject)
}
