package com.telnorio.ewano.core.domain.galnoDex

import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest
import kotlinx.coroutines.flow.Flow

interface GalnoDexUseCase {

    /**
     * Resolves a scanned QR code into payment data before payGalnoDex submits it.
     */
    suspend fun getGalnoDexData(qrCode:String):Flow<*>
    suspend fun payGalnoDex(submitGalnoDexBody: GalnoDexRemoteRequest):Flow<*>

}
