/*
 * Sends OTP requests by running RequestOtpFlow inside a flow builder, giving it this repository,
 * the request body and the save flag. Separately, the stored mobile number is read from
 * DataStoreHelper.
 */
package com.telnorio.ewano.core.data.repository.otp

import kotlinx.coroutines.flow.flow
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.core.data.source.remote.webService.OtpWebService
import kotlinx.coroutines.flow.Flow
import otprequest.RequestOtpFlow

class OtpRepositoryImpl(
    val service: OtpWebService,
    val dataStoreHelper: DataStoreHelper
) : BaseRepository(), OtpRepository {

    val TAG = OtpRepositoryImpl::class.java.name

    /**
     * mobileNumber is converted with toString(), so a null value would come back as the text null.
     */
    override suspend fun getMobileNumber(): String = dataStoreHelper.mobileNumber.toString()

    override suspend fun requestForOtp(
        otpRequestBody: OtpReq,
        shouldSavePhoneNumber: Boolean
    ) : Flow<*> =
        flow { RequestOtpFlow(this@OtpRepositoryImpl, otpRequestBody, shouldSavePhoneNumber).run(this) }
}
