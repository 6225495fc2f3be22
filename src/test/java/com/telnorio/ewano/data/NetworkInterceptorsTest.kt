package com.telnorio.ewano.data

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkInterceptorsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val server = MockWebServer()

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    private fun call(client: OkHttpClient) =
        client.newCall(Request.Builder().url(server.url("/services/profile")).build()).execute()

    @Test
    fun answersPassThroughAndAnUnreachableServerGivesTheNoNetworkAnswer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val helper = DataStoreHelper(
            PreferenceDataStoreFactory.create(scope = scope) { folder.root.resolve("net.preferences_pb") },
            scope
        )
        val client = OkHttpClient.Builder().addInterceptor(ErrorInterceptor(helper, app, app)).build()

        server.enqueue(MockResponse().setResponseCode(200).setBody("{\"ok\":true}"))
        call(client).use {
            assertEquals(200, it.code)
            assertEquals("{\"ok\":true}", it.body!!.string())
        }

        server.shutdown()
        call(client).use {
            assertEquals(500, it.code)
            assertEquals("no network", it.message)
        }
    }

    @Test
    fun crMarkersInAnAnswerBecomeLineBreaks() {
        val client = OkHttpClient.Builder().addInterceptor(CrReplacementResponseInterceptor()).build()
        server.enqueue(MockResponse().setBody("first<CR>second"))

        call(client).use { assertEquals("first\nsecond", it.body!!.string()) }
    }
}
