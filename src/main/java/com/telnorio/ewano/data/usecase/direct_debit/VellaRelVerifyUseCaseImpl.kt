package com.telnorio.ewano.data.usecase.direct_debit

import android.net.Uri
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import com.telnorio.ewano.core.domain.direct_debit.VellaRelVerifyUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Reads the direct-debit return link: its query parameters carry the callback model's own fields.
 */
class VellaRelVerifyUseCaseImpl : VellaRelVerifyUseCase {

    override fun verifyAndGetCallbackModel(data: String): VellaRelCallbackModel? {
        val uri = Uri.parse(data)
        val status = uri.getQueryParameter("activationStatus")
        val model = uri.getQueryParameter("model")
        val errorCode = uri.getQueryParameter("errorCode")
        if (status == null && model == null && errorCode == null) return null
        return VellaRelCallbackModel(status.toBoolean(), model.orEmpty(), errorCode.orEmpty())
    }

    override suspend fun verifyVellaRelStatus(data: String): Flow<VellaRelCallbackModel?> =
        flowOf(verifyAndGetCallbackModel(data))
}
