/*
 * Checks that PaymentConfigurationVM still ends in DurationLoaded with the use case's entity when
 * its IO work is held back and then run newest first. Proxies that answer by method name stand in
 * for the use case and the dispatchers holder. Main-side work runs at once on the unconfined Main,
 * while IO work runs only inside runAll.
 */
package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import app.prilera.activation.DurationLoaded
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaDurationEntity
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class PaymentConfigurationVMTest {

    /** An IO dispatcher that holds its work and runs the newest first, as busy threads may. */
    private class NewestFirst : CoroutineDispatcher() {
        val queued = ArrayDeque<Runnable>()
        override fun dispatch(context: CoroutineContext, block: Runnable) = queued.addLast(block)
        /**
         * Takes from the back, so the last dispatched block runs first; blocks dispatched while
         * the loop runs are added to the deque and also run before it ends.
         */
        fun runAll() { while (queued.isNotEmpty()) queued.removeLast().run() }
    }

    /**
     * The answer depends only on the method name, with arguments ignored; Proxy accepts only
     * interface types for T.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theLoadedPaymentDaysStayWhateverOrderTheBackgroundWorkRunsIn() {
        val days = PrileRaDurationEntity(remainDays = 10, suggestedDay = 15, currentDay = 5)
        val io = NewestFirst()
        // Any call other than these two throws, so the use of another member surfaces as an error.
        val useCase = proxy<PrileRaUseCase> { name ->
            when (name) {
                "getCreditAccountId" -> "cca-1"
                "getPrileRaBillDuration" -> flowOf(ResponseState.Success(days))
                else -> throw UnsupportedOperationException(name)
            }
        }
        // Every dispatcher requested from the holder is the held IO dispatcher.
        val viewModel = PaymentConfigurationVM(useCase, proxy<CoroutineDispatchers> { io })
        io.runAll()
        // as? yields null for any other state, so a wrong state fails the equality check instead
        // of the cast.
        assertEquals(days, (viewModel.stateFlow.value as? DurationLoaded)?.entity)
    }
}
