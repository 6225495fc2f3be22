/*
 * Exercises the app's OkHttp interceptors against a MockWebServer under Robolectric: the
 * refresh-token interceptor, the error interceptor and the CR replacement interceptor. Each test
 * builds a client with one interceptor and queues canned answers in the order the interceptor is
 * expected to send its requests. It then checks the returned answer, the recorded requests and
 * what the DataStoreHelper holds afterwards. EntryApp answers the Hilt component lookup with a
 * proxy, so the interceptor's logout reaches an object whose use can be observed. Each test
 * instance gets its own server and coroutine scope for the DataStore, and both are stopped after
 * each test.
 */
package com.telnorio.ewano.data

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import entry.AppEntryPoint
import java.lang.reflect.Proxy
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(com.telnorio.ewano.AppTestRunner::class)
@Config(application = NetworkInterceptorsTest.EntryApp::class)
class NetworkInterceptorsTest {

    /** Hands the interceptor's logout the wallet balance cache, as the app's component does. */
    class EntryApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Set by any call on the balance proxy; the logout test reads it to see that the
         * interceptor's logout reached the wallet balance object.
         */
        var cleared = false
        /**
         * Builds a dynamic proxy that runs answer for every method and returns its result; type
         * must be an interface, as Proxy.newProxyInstance requires.
         */
        private fun <T> proxy(type: Class<T>, answer: () -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> answer() })
        /**
         * Every call returns null, so only methods with a reference or Unit return type can be
         * called on it without failing on unboxing.
         */
        private val balance = proxy(WalletBalanceInMemoryOrLocalOrRemoteUseCase::class.java) { cleared = true; null }
        /**
         * The component implements both AppEntryPoint and GeneratedComponent, and every call on it
         * returns the same balance proxy whatever method is asked.
         */
        override fun generatedComponent(): Any = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AppEntryPoint::class.java, GeneratedComponent::class.java)
        ) { _, _, _ -> balance }
    }

    /**
     * Gives each test a fresh directory, so the preferences file starts empty.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A SupervisorJob keeps one failed DataStore coroutine from cancelling the scope for the rest
     * of the test; IO suits the file writes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // @After runs before the TemporaryFolder rule deletes its folder, so the DataStore's
        // coroutines stop before their file disappears.
        scope.cancel()
        server.shutdown()
    }

    /**
     * Runs synchronously, so the server sees the interceptor's own requests in the order they are
     * made inside this call.
     */
    private fun call(client: OkHttpClient) =
        client.newCall(Request.Builder().url(server.url("/services/profile")).build()).execute()

    /**
     * One DataStore over a file in this test's folder; each test creates exactly one helper.
     */
    private fun helper() = DataStoreHelper(
        PreferenceDataStoreFactory.create(scope = scope) { folder.root.resolve("net.preferences_pb") },
        scope
    )

    /**
     * Stores the server root as the base URL, "old" as the access token and "r1" as the refresh
     * token before any call, so the first request carries "Bearer old".
     */
    private fun refreshingClient(app: Application, helper: DataStoreHelper): OkHttpClient {
        helper.saveBaseUrl(server.url("/").toString())
        helper.saveToken("old")
        helper.saveRefreshToken("r1")
        return OkHttpClient.Builder().addInterceptor(AuthenticationInterceptorRefreshToken(helper, app, app)).build()
    }

    @Test
    fun anUnauthorizedAnswerRefreshesTheTokenFromTheBaseUrlSettingAndRetries() {
        val app = ApplicationProvider.getApplicationContext<EntryApp>()
        val helper = helper()
        val client = refreshingClient(app, helper)
        // Queue order: the original call gets 401, the refresh request gets the new token pair,
        // and the retried call gets an empty 200.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("{\"result\":{\"data\":{\"token\":\"new\",\"refreshToken\":\"r2\",\"expiresIn\":\"60\",\"type\":\"Bearer\"}}}"))
        server.enqueue(MockResponse().setBody("{}"))

        call(client).use { assertEquals(200, it.code) }
        // takeRequest returns requests in arrival order: the original with the old bearer, then
        // the refresh with r1 in its path, then the retry with the new bearer.
        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        assertEquals("/auth/v1.0/token/refresh/r1", server.takeRequest().path)
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        // Both new tokens must have been persisted by the interceptor, not only used for the
        // retry.
        assertEquals("new", helper.getToken())
        assertEquals("r2", helper.refreshToken)
    }

    @Test
    fun aRefusedRefreshLogsOutAndRestartsTheApp() {
        val app = ApplicationProvider.getApplicationContext<EntryApp>()
        val helper = helper()
        val client = refreshingClient(app, helper)
        // The original call gets 403, which the test expects to start a refresh; the refresh is
        // answered 401, so it is refused and the caller still receives the 403.
        server.enqueue(MockResponse().setResponseCode(403))
        server.enqueue(MockResponse().setResponseCode(401))

        call(client).use { assertEquals(403, it.code) }
        // Logout must touch the balance object, drop the stored token and start an activity in the
        // app's own package.
        assertTrue(app.cleared)
        assertNull(helper.getToken())
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity.`package`)
    }

    @Test
    fun aSessionSignedInAgainAfterARefusedRefreshIsRefreshedWhenItExpires() {
        val app = ApplicationProvider.getApplicationContext<EntryApp>()
        val helper = helper()
        val client = refreshingClient(app, helper)
        // Both the original call and the refresh get 401, so this first session is logged out as
        // in the previous test.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(401))
        call(client).use { assertEquals(401, it.code) }

        // Started and signed in again; its token expires and its refresh token is good.
        helper.saveBaseUrl(server.url("/").toString())
        // New tokens after the logout; the next 401 must again trigger a refresh, so the earlier
        // logout must not leave the interceptor unable to refresh.
        helper.saveToken("t2")
        helper.saveRefreshToken("r2")
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("{\"result\":{\"data\":{\"token\":\"t3\",\"refreshToken\":\"r3\",\"expiresIn\":\"60\",\"type\":\"Bearer\"}}}"))
        server.enqueue(MockResponse().setBody("{}"))

        // A 200 here means the second refresh ran with r2 and the retry used t3.
        call(client).use { assertEquals(200, it.code) }
        assertEquals("t3", helper.getToken())
    }

    @Test
    fun answersPassThroughAndAnUnreachableServerGivesTheNoNetworkAnswer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val helper = helper()
        val client = OkHttpClient.Builder().addInterceptor(ErrorInterceptor(helper, app, app)).build()

        server.enqueue(MockResponse().setResponseCode(200).setBody("{\"ok\":true}"))
        call(client).use {
            assertEquals(200, it.code)
            assertEquals("{\"ok\":true}", it.body!!.string())
        }

        // After shutdown the connection fails; the interceptor is expected to return a synthetic
        // 500 with message "no network" instead of throwing.
        server.shutdown()
        call(client).use {
            assertEquals(500, it.code)
            assertEquals("no network", it.message)
        }
    }

    @Test
    fun callsInParallelThroughOneInterceptorEachGetTheirOwnAnswer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val client = OkHttpClient.Builder().addInterceptor(ErrorInterceptor(helper(), app, app)).build()
        // Echoes each request's path as its body, so an answer can be matched to its request
        // without relying on queue order.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setBody(request.path!!)
        }

        // 200 calls run in parallel through one client; a body landing on the wrong call would
        // show as a mismatch, revealing per-call state shared inside the interceptor.
        val answers = (1..200).toList().parallelStream().map { n ->
            client.newCall(Request.Builder().url(server.url("/config/$n")).build()).execute().use { "/config/$n" to it.body!!.string() }
        }.toList()
        answers.forEach { (asked, answer) -> assertEquals(asked, answer) }
    }

    @Test
    fun aFailedAnswerThatIsNotJsonIsLoggedToTheServerOfTheBaseUrlSetting() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val helper = helper().apply { saveBaseUrl(server.url("/").toString()) }
        val client = OkHttpClient.Builder().addInterceptor(ErrorInterceptor(helper, app, app)).build()
        // A 502 with a non-JSON body; the second queued answer serves the log request the
        // interceptor is expected to send to the base URL.
        server.enqueue(MockResponse().setResponseCode(502).setBody("<html>"))
        server.enqueue(MockResponse().setBody("{}"))

        call(client).use { assertEquals(502, it.code) }
        // The first recorded request is the original call and is skipped.
        server.takeRequest()
        val log = server.takeRequest()
        assertEquals("/api/v1/log", log.path)
        assertTrue(log.body.readUtf8().contains("INVALID"))
    }

    @Test
    fun crMarkersInAnAnswerBecomeLineBreaks() {
        val client = OkHttpClient.Builder().addInterceptor(CrReplacementResponseInterceptor()).build()
        // The interceptor is expected to replace each literal "<CR>" in the body with a newline.
        server.enqueue(MockResponse().setBody("first<CR>second"))

        call(client).use { assertEquals("first\nsecond", it.body!!.string()) }
    }
}
