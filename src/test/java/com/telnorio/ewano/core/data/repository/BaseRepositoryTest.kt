/*
 * Checks BaseRepository's two mappers through VoucherRepositoryImpl. responseMapper turns a
 * Retrofit Response from a MockWebServer into ResponseState.Success or Error, and errorMapper
 * turns a thrown exception into a LocalException. ErrorMessages.errorMessages is global state that
 * supplies the messages, so it is cleared before and after each test. Requests go through a real
 * Retrofit VoucherWebService with the Gson converter, so the answers are parsed the same way as in
 * the app.
 */
package com.telnorio.ewano.core.data.repository

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.error.ErrorRepositoryImpl
import com.telnorio.ewano.core.data.repository.voucher.VoucherRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.config.ErrorMessagesEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.voucher.GiftCardDetailResp
import com.telnorio.ewano.core.data.source.remote.webService.VoucherWebService
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BaseRepositoryTest {

    private val server = MockWebServer()
    private lateinit var service: VoucherWebService
    private lateinit var repository: VoucherRepositoryImpl

    @Before
    fun setUp() {
        server.start()
        service = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(VoucherWebService::class.java)
        repository = VoucherRepositoryImpl(service)
        BaseRepository.ErrorMessages.errorMessages.clear()
    }

    @After
    fun tearDown() {
        server.shutdown()
        BaseRepository.ErrorMessages.errorMessages.clear()
    }

    /**
     * Blocks on the suspend call, so each step consumes exactly one enqueued answer, in enqueue
     * order.
     */
    private fun detail(): Response<BaseResponse<GiftCardDetailResp>> = runBlocking { service.getGiftCardDetail("qr") }

    /**
     * The data is passed separately. A missing body or result yields null data here instead of a
     * failure.
     */
    private fun map(response: Response<BaseResponse<GiftCardDetailResp>>) =
        repository.responseMapper(response, response.body()?.result?.data)

    @Test
    fun answersBecomeSuccessOrErrorWithTheServersMessage() {
        // The error answer below carries code 4012 with empty messages, so this entry is where
        // "card expired" comes from.
        BaseRepository.ErrorMessages.errorMessages.add(ErrorMessagesEntity("4012", "card expired"))

        server.enqueue(MockResponse().setBody("""{"status":{"code":200},"result":{"status":{"code":200},"data":{}}}"""))
        val ok = map(detail())
        assertTrue(ok is ResponseState.Success)
        assertEquals("/voucher/v1.0/qr?data=qr", server.takeRequest().path)

        // an empty 200 body is still a success, with no data
        server.enqueue(MockResponse().setResponseCode(204))
        val empty = map(detail())
        assertTrue(empty is ResponseState.Success)
        // Retrofit gives no body for a 204, so the mapped Success has null data.
        assertNull(empty.data)

        server.enqueue(MockResponse().setResponseCode(400)
            .setBody("""{"meta":{},"status":{"code":400,"message":""},"result":{"status":{"code":4012,"message":""}}}"""))
        val failed = map(detail())
        assertTrue(failed is ResponseState.Error)
        // The HTTP code comes from the response, the local code from result.status.code, and the
        // message from the 4012 entry.
        assertEquals(LocalException(400, "card expired", 4012), failed.localException)
        assertEquals("card expired", ErrorRepositoryImpl().getErrorMessage("4012"))

        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val busy = map(detail())
        assertEquals(500, busy.localException!!.httpCode)
        // A 500 with an empty JSON object keeps httpCode 500 but gets local code 503.
        assertEquals(503, busy.localException!!.localCode)
    }

    @Test
    fun thrownFailuresMapToTheirLocalCodes() {
        // The 404 below takes its message, "try again", from this code "0" entry.
        BaseRepository.ErrorMessages.errorMessages.add(ErrorMessagesEntity("0", "try again"))
        val notFound = HttpException(Response.error<Any>(404, okhttp3.ResponseBody.create(null, "")))
        assertEquals(LocalException(404, "try again"), repository.errorMapper(notFound))
        // A thrown 500 gets local code 0, unlike the 503 that a returned 500 answer gets.
        assertEquals(0, repository.errorMapper(HttpException(Response.error<Any>(500, okhttp3.ResponseBody.create(null, "")))).localCode)

        // With the server down, the call throws a connection failure, and errorMapper maps that to
        // local code 3.
        server.shutdown()
        val refused = try {
            detail(); null
        } catch (e: Exception) {
            repository.errorMapper(e)
        }
        assertEquals(LocalException(3), refused)
        // An unknown host maps to 2, and an unrelated exception such as IllegalStateException maps
        // to 1.
        assertEquals(LocalException(2), repository.errorMapper(java.net.UnknownHostException("x")))
        assertEquals(LocalException(1), repository.errorMapper(IllegalStateException()))
    }
}
