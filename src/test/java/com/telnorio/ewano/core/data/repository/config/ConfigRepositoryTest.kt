/*
 * Checks ConfigRepositoryImpl against a MockWebServer with a real DataStoreHelper. A successful
 * error-messages answer fills both the shared ErrorMessages list and the stored copy. Failed
 * answers for errors, content and hashes leave the stored data as it was or give nothing. tearDown
 * shuts the server, cancels the scope and clears the global message list, so no test sees another
 * test's messages.
 */
package com.telnorio.ewano.core.data.repository.config

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.telnorio.ewano.core.data.CoroutineDispatchersImpl
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.ConfigWebService
import com.telnorio.ewano.core.data.source.remote.webService.ShopWebService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ConfigRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer().apply { start() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val helper by lazy {
        DataStoreHelper(PreferenceDataStoreFactory.create(scope = scope) { folder.root.resolve("c.preferences_pb") }, scope)
    }
    private val repository by lazy {
        val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
        ConfigRepositoryImpl(retrofit.create(ConfigWebService::class.java), retrofit.create(ShopWebService::class.java), CoroutineDispatchersImpl(), helper)
    }

    @After
    fun tearDown() {
        server.shutdown()
        scope.cancel()
        BaseRepository.ErrorMessages.errorMessages.clear()
    }

    @Test
    fun errorMessagesOfASuccessfulAnswerAreStoredAndUsedAndAFailedAnswerKeepsThem() {
        server.enqueue(MockResponse().setBody("""{"result":{"data":{"errors":[{"code":"42","message":"m42"}]}}}"""))
        val states = runBlocking { repository.getErrors().toList() }

        assertTrue(states.last() is ResponseState.Success)
        // A successful answer is added to the shared list, so messageFor finds the entry right
        // away.
        assertEquals("m42", BaseRepository.ErrorMessages.messageFor("42"))
        assertEquals("m42", helper.getErrors()?.errorEntities?.single()?.message)

        // The 404 body carries result.status.code 42, so the failure's message is taken from the
        // entry stored by the first call.
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"meta":{},"result":{"status":{"code":42}},"status":{}}"""))
        val failed = runBlocking { repository.getErrors().toList() }.last()

        assertEquals("m42", failed.localException?.errorMessage)
        // The failed answer neither overwrites nor clears the stored errors.
        assertEquals("m42", helper.getErrors()?.errorEntities?.single()?.message)
    }

    @Test
    fun aFailedContentAnswerKeepsTheContentOfTheLastSuccessfulOne() {
        // Only informationDialogs has content here, and the other sections are present but empty.
        server.enqueue(MockResponse().setBody("""{"result":{"data":{"informationDialogs":[{"serviceCode":"topup","title":"t1","body":["b"]}],"intro":[],"mciCreditIntro":[],"serviceHelper":[],"faq":[],"mciCreditFaq":[]}}}"""))
        runBlocking { repository.getContent().toList() }
        helper.removeAllData(true)
        server.enqueue(MockResponse().setResponseCode(503))
        runBlocking { repository.getContent().toList() }

        // The dialog from the first answer is still returned after removeAllData(true) and a 503
        // answer.
        assertEquals("t1", repository.getContentFromLocal().informationDialogEntities?.single()?.title)

        server.enqueue(MockResponse().setResponseCode(503))
        // A 503 on getContentFromRemote also leaves the local content untouched.
        runBlocking { repository.getContentFromRemote().toList() }

        assertEquals("t1", repository.getContentFromLocal().informationDialogEntities?.single()?.title)
    }

    @Test
    fun aFailedHashAnswerGivesNoHashes() {
        server.enqueue(MockResponse().setResponseCode(503))
        // A 503 gives a flow of exactly one item, and that item is null.
        assertNull(runBlocking { repository.getHashedDataFromRemote().toList() }.single())
    }
}
