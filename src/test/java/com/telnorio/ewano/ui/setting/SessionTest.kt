package com.telnorio.ewano.ui.setting

import app.di.AppComponent
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.setting.PassAuthUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * What the authentication OTP rests on, through the app's own use cases against the backend stand-in, logged in as a
 * user logs in (number, then the OTP the server sent).
 */
@RunWith(AppTestRunner::class)
class SessionTest {
    private val run = AppRun()
    private val mobile = "09351112233"

    @After
    fun tearDown() = run.stop()

    private val component get() = run.app.generatedComponent() as AppComponent

    @Suppress("UNCHECKED_CAST")
    private fun <T> last(flow: suspend () -> Flow<*>): ResponseState<T> = runBlocking {
        (flow() as Flow<ResponseState<T>>).toList().last()
    }

    @Test
    fun anActionIsVerifiedOnlyWithTheCodeTheServerSentForIt() {
        run.loggedIn(mobile)
        val otp = component.otpUseCaseProvider.get() as OtpUseCase
        val verify = component.passAuthUseCaseProvider.get() as PassAuthUseCase
        assertTrue(last<Any> { otp.requestForOtp(OtpReq(mobile.drop(1))) } is ResponseState.Success)
        val code = run.backend.lastOtp(mobile)!!
        val wrong = (code.toInt() + 1).toString().padStart(code.length, '0').takeLast(code.length)

        assertEquals(400, last<Any> { verify.sendOtp(wrong) }.localException!!.httpCode)
        assertTrue(last<Any> { verify.sendOtp(code) } is ResponseState.Success)
        // The home screen's own requests go on meanwhile: the verification's request is the last to its endpoint.
        assertEquals("/auth/v1.0/otp/verify?code=$code", run.backend.requests.last { it.path!!.startsWith("/auth/v1.0/otp/verify") }.path)
    }
}
