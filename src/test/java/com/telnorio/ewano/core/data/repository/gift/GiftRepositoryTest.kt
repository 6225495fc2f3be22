/*
 * Builds GiftRepositoryImpl on a real Retrofit GiftWebService aimed at a MockWebServer and
 * collects each repository flow into a list of ResponseState values. Each test enqueues one
 * answer, or shuts the server down, and then checks the emitted states. Index 0 is the Loading
 * state, and the answer's outcome follows it.
 */
package com.telnorio.ewano.core.data.repository.gift

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.gift.GiftDataResultEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftOrderDetailsResultEntity
import com.telnorio.ewano.core.data.source.remote.webService.GiftWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** What the gift repository gives for a failed, an empty and an unreachable answer, and the shipment an order or a bought gift answers. */
class GiftRepositoryTest {

    /**
     * Started as the instance is built, because the repository below takes the server's URL at
     * construction. tearDown shuts it down.
     */
    private val server = MockWebServer().apply { start() }

    private val repository = GiftRepositoryImpl(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(GiftWebService::class.java)
    )

    /**
     * Collects the whole flow and casts each item, so the tests can read data and localException.
     */
    private fun states(flow: Flow<*>) = runBlocking { flow.toList().map { it as ResponseState<*> } }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aServerErrorGivesLoadingThenTheMappedFailure() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))

        val states = states(runBlocking { repository.getGiftCategory() })

        assertTrue(states[0] is ResponseState.Loading)
        assertTrue(states[1] is ResponseState.Error)
        assertEquals(500, states[1].localException!!.httpCode)
        // The category list request carries a fixed parentId and status=ACTIVE as query
        // parameters.
        assertEquals("/ecommerce/category/v1.0/categories?parentId=54a9dbb1-cc88-4a65-84ea-d8e2d4b08b25&status=ACTIVE", server.takeRequest().path)
    }

    @Test
    fun anAnswerWithoutDataIsASuccessWithNothingToShow() {
        server.enqueue(MockResponse().setBody("""{"result":{"data":null}}"""))

        val states = states(runBlocking { repository.getGiftCategoryItems("c1") })

        // Two states, Loading and then Success. A null data field is not treated as an error.
        assertEquals(2, states.size)
        assertTrue(states[1] is ResponseState.Success)
        assertNull(states[1].data)
    }

    @Test
    fun anUnreachableServerEndsInAnErrorNotAnException() {
        // Shutting the server down before the call makes the connection fail.
        server.shutdown()

        val states = states(runBlocking { repository.buyGift("g1") })

        assertTrue(states.last() is ResponseState.Error)
        // The connection failure arrives as an Error state with local code 3, not as an exception
        // thrown out of the flow.
        assertEquals(LocalException(3), states.last().localException)
    }

    @Test
    fun anOrdersShipmentIsReadWithItsFractionalCoordinates() {
        server.enqueue(MockResponse().setBody("""{"result":{"data":{"count":1,"result":[{"id":"o","shipment":{"lat":35.6892,"lon":51.389}}]}}}"""))

        val states = states(runBlocking { repository.getGiftOrder("o") })

        assertTrue(states[1] is ResponseState.Success)
        val shipment = (states[1].data as GiftOrderDetailsResultEntity).result.single().shipment!!
        // Joining the coordinates as text shows that they keep their decimals, such as 35.6892,
        // and are not truncated.
        assertEquals("35.6892,51.389", "${shipment.lat},${shipment.lon}")
    }

    @Test
    fun aBoughtGiftsShipmentIsReadWithItsFractionalCoordinates() {
        server.enqueue(MockResponse().setBody("""{"result":{"data":{"id":"o","shipment":{"lat":35.6892,"lon":51.389}}}}"""))

        val states = states(runBlocking { repository.buyGift("g1") })

        assertTrue(states[1] is ResponseState.Success)
        // The buy answer holds a single gift object, not the count and list of the order answer.
        val shipment = (states[1].data as GiftDataResultEntity).shipment!!
        assertEquals("35.6892,51.389", "${shipment.lat},${shipment.lon}")
    }
}
