/*
 * Wraps a GalnoDexRepository. QR-code lookups pass straight through. Payment builds a cold flow
 * from GalnoDexSubmitLambda, so no request is sent until a collector starts it.
 */
package com.telnorio.ewano.data.usecase.galnoDex

import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest
import com.telnorio.ewano.core.domain.galnoDex.GalnoDexUseCase
import galnodex.GalnoDexSubmitLambda
import kotlinx.coroutines.flow.flow

class GalnoDexUseCaseImpl(val galnoDexRepository: GalnoDexRepository) :
    GalnoDexUseCase {

    /**
     * The repository result is returned as is, with no mapping or error handling added here.
     */
    override suspend fun getGalnoDexData(qrCode: String) =
        galnoDexRepository.getGalnoDexData(qrCode)

    /** Submits the payment, then confirms it with the submitted id (GalnoDexSubmitLambda); emits its GalnoDexPayModel. */
    override suspend fun payGalnoDex(submitGalnoDexBody: GalnoDexRemoteRequest) =
        flow(GalnoDexSubmitLambda(this, submitGalnoDexBody))

}
