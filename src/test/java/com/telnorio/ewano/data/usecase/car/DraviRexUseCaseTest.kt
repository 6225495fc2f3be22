/*
 * Tests that DraviRexUseCaseImpl passes every state from the repository's last-inquiry flow
 * through unchanged and stores only a successful result. The repository records its remove and
 * save calls in order in a shared list, and the other dependencies are proxies that throw if used.
 * The flow is collected with runBlocking before the states and the recorded calls are checked.
 */
package com.telnorio.ewano.data.usecase.car

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.car.DraviRexRepository
import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.reflect.Proxy

class DraviRexUseCaseTest {

    /**
     * Any method call on the returned proxy throws UnsupportedOperationException; T must be an
     * interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as T

    @Test
    fun lastInquiryIsPassedOnAndOnlyASuccessReplacesTheStoredOne() {
        // The only Success value, checked later by identity.
        val inquiry = LatestViolationInquiryEntity(newCompleted = true, newFailed = false, data = emptyList())
        val calls = mutableListOf<Any>()
        val repository = object : DraviRexRepository {
            // Loading, an Error, then Success; all three are expected to come out in this order.
            override suspend fun getLastDraviRexInquiry(plateId: String): Flow<*> = flowOf(
                ResponseState.Loading,
                ResponseState.Error<Nothing>(LocalException()),
                ResponseState.Success(inquiry),
            )
            override suspend fun getAllCarViolationsDetail(plateId: String, msisdn: String, balances: String): Flow<*> = flowOf<Any>()
            override suspend fun getDraviRexImage(plateId: String, violationId: String, msisdn: String): Flow<*> = flowOf<Any>()
            override suspend fun payDraviRex(id: String, balances: String, msisdn: String): Flow<*> = flowOf<Any>()
            override suspend fun getLastDraviRexInquiryFromLocal(): Flow<*> = flowOf<Any>()
            // Appends a marker, so the order of remove and save can be checked.
            override fun removeLastDraviRexInquiry() { calls.add("remove") }
            override fun saveLastDraviRexInquiry(latestViolationInquiryEntity: LatestViolationInquiryEntity) {
                calls.add(latestViolationInquiryEntity)
            }
        }
        // Only the repository is used; the other two proxies throw if called.
        val useCase = DraviRexUseCaseImpl(unused<GeneralUseCase>(), repository, unused<ConfigSharedUseCase>())

        val states = runBlocking { useCase.getLastDraviRexInquiry("plate").toList() }

        assertEquals(3, states.size)
        assertSame(inquiry, (states[2] as ResponseState.Success<*>).data)
        // Exactly one remove followed by one save of the Success payload, so neither Loading nor
        // Error leads to a save.
        assertEquals(listOf<Any>("remove", inquiry), calls)
    }
}
