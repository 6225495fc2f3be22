/*
 * Drives two repositories through real Retrofit services against a MockWebServer and collects
 * their flows to the end. The charity test inspects the recorded request: its path, and the JSON
 * body built from the amount, the category and the balance ids passed to participate. The
 * negative-score test checks the states emitted for a 500 answer and for a server that is down.
 */
package com.telnorio.ewano.core.data.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.charity.CharityRepositoryImp
import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import com.telnorio.ewano.core.data.source.remote.webService.CharityWebService
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Repository flows built from the request bodies: what goes out, and what a failed answer gives. */
class RepositoryFlowsTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Started at construction so that service() can read its URL. tearDown shuts it down, and a
     * test may shut it earlier to force a connection failure.
     */
    private val server = MockWebServer().apply { start() }

    private fun <T> service(type: Class<T>): T = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun charityParticipationSendsTheChosenBalancesInTheRequestBody() {
        val scope = CoroutineScope(Dispatchers.IO)
        val helper = DataStoreHelper(
            PreferenceDataStoreFactory.create(scope = scope) { folder.root.resolve("c.preferences_pb") }, scope
        )
        val repository = CharityRepositoryImp(service(CharityWebService::class.java), helper)
        // An answer with empty data lets the flow finish, and only the outgoing request is
        // checked.
        server.enqueue(MockResponse().setBody("""{"result":{"data":{}}}"""))

        runBlocking {
            // toList collects until the flow completes, so the request has already been sent when
            // takeRequest runs.
            repository.participate("c1", CharityParticipateReq(5000, "cat"), arrayListOf("main", "gift")).toList()
        }
        val request = server.takeRequest()
        assertEquals("/charity/v1.0/c1/participate", request.path)
        val body = request.body.readUtf8()
        // The balance ids are sent as an accountBalances array next to the amount from
        // CharityParticipateReq. The body is passed as the assertion message so a mismatch shows
        // it.
        assertTrue(body, body.contains("\"accountBalances\":[\"main\",\"gift\"]"))
        assertTrue(body, body.contains("\"amount\":5000"))
    }

    @Test
    fun negativeScoreFlowsGiveLoadingThenTheMappedFailure() {
        val repository = NegativeScoreRepositoryImpl(service(ShayradWebService::class.java))
        // Casts the star-projected flow so that each item can be read as a ResponseState.
        @Suppress("UNCHECKED_CAST")
        fun states(flow: Flow<*>) = runBlocking { (flow as Flow<ResponseState<*>>).toList() }

        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val busy = states(runBlocking { repository.inquiryNegativeScore("n1", "0912") })
        // Exactly two states, Loading and then the mapped error. A 500 with an empty JSON object
        // gives local code 503.
        assertEquals(2, busy.size)
        assertTrue(busy[0] is ResponseState.Loading)
        assertEquals(500, busy[1].localException!!.httpCode)
        assertEquals(503, busy[1].localException!!.localCode)
        // The phone number goes out as the msisdn header.
        assertEquals("0912", server.takeRequest().getHeader("msisdn"))

        server.shutdown()
        val down = states(runBlocking { repository.inquiryNegativeScore("n1", "0912") })
        // Only the last state is checked here: the connection failure maps to local code 3.
        assertEquals(LocalException(3), down.last().localException)
    }
}
