package com.telnorio.ewano.core.data.repository.token

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.RefreshTokenResp
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService
import com.telnorio.ewano.core.data.source.remote.webService.OtpWebService
import com.telnorio.ewano.core.data.source.remote.webService.TokenWebService
import com.telnorio.ewano.data.usecase.token.TokenUseCaseImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.BackendStandIn

/** The login job over the app's own web services and token use case, against the backend stand-in. */
class LoginThroughBackendTest {

    private val backend = BackendStandIn()
    private val retrofit = Retrofit.Builder().baseUrl(backend.start())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val otp = retrofit.create(OtpWebService::class.java)
    private val auth = retrofit.create(AuthWebService::class.java)
    private val tokens = TokenUseCaseImpl(TokenRepositoryImpl(retrofit.create(TokenWebService::class.java)))

    @After
    fun tearDown() = backend.stop()

    @Suppress("UNCHECKED_CAST")
    private fun refresh(token: String) =
        runBlocking { tokens.refreshToken(token).first() } as Response<BaseResponse<RefreshTokenResp>>

    @Test
    fun otpThenLoginThenTokenRefresh() = runBlocking {
        val mobile = "09121234567"
        val sent = otp.getOtp(OtpReq(mobileNumber = mobile))
        assertEquals(BackendStandIn.OTP_DIGITS.toLong(), sent.body()!!.result.data!!.digits)
        assertEquals(400, otp.getOtp(OtpReq(mobileNumber = "12345")).code())

        // a wrong code is refused and the issued one still works after it
        assertEquals(400, auth.loginUser(mobileNumber = mobile, deviceId = "device-1", verifyCode = "0").code())
        val login = auth.loginUser(mobileNumber = mobile, deviceId = "device-1", verifyCode = backend.lastOtp(mobile)!!)
        val signedIn = login.body()!!.result.data!!
        assertTrue(signedIn.signup)
        assertTrue(backend.requests.last().path!!.startsWith("/auth/v1.0/user/login/otp/"))

        val renewed = refresh(signedIn.refreshToken).body()!!.result.data!!
        assertEquals(signedIn.session!!.id, renewed.sessionId)
        assertNotEquals(signedIn.token, renewed.token)
        // a refresh token is good once
        assertEquals(401, refresh(signedIn.refreshToken).code())
    }
}
