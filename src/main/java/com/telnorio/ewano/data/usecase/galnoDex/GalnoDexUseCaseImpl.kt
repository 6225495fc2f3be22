package com.telnorio.ewano.data.usecase.galnoDex

import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest
import com.telnorio.ewano.core.domain.galnoDex.GalnoDexUseCase
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GalnoDexUseCaseImpl(val galnoDexRepository: GalnoDexRepository) :
    GalnoDexUseCase {

    override suspend fun getGalnoDexData(qrCode: String) =
        galnoDexRepository.getGalnoDexData(qrCode)

    override suspend fun payGalnoDex(submitGalnoDexBody: GalnoDexRemoteRequest) =
        flow<Any?> {
            emitAll(galnoDexRepository.submitGalnoDex(submitGalnoDexBody))
        }

}
