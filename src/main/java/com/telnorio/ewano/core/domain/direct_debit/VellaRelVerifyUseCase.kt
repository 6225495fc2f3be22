package com.telnorio.ewano.core.domain.direct_debit

import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import kotlinx.coroutines.flow.Flow

interface VellaRelVerifyUseCase {

    /**
     * Returns null when no callback model is produced from data; the suspending variant returns Flow
     * instead.
     */
    fun verifyAndGetCallbackModel(data: String): VellaRelCallbackModel?
    suspend fun verifyVellaRelStatus(data: String): Flow<*>
}
