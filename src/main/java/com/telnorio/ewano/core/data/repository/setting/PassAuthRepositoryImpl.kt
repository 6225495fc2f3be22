/*
 * Implements PassAuthRepository by building a SendOtpFlow on each collection of a cold flow and
 * running it with that flow's collector.
 */
package com.telnorio.ewano.core.data.repository.setting

import kotlinx.coroutines.flow.flow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.PassAuthWebService
import kotlinx.coroutines.flow.Flow
import setting.flow.SendOtpFlow

class PassAuthRepositoryImpl(
    @JvmField val service: PassAuthWebService
) : BaseRepository(), PassAuthRepository {

    @JvmField
    val TAG = PassAuthRepositoryImpl::class.simpleName
    /**
     * SendOtpFlow receives toAuthPlate before otp, which is the reverse of this method's parameter
     * order.
     */
    override suspend fun sendOtp(otp: String, toAuthPlate: Boolean): Flow<*> =
        flow { SendOtpFlow(this@PassAuthRepositoryImpl, toAuthPlate, otp).run(this) }

}
