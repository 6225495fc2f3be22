/*
 * Tests the OTP timer use case over a real DataStore file. A saved card timer counts down from the
 * time the page was left. It reads as 0 for another service type or another card, and clearing the
 * card resets it to 0. Because the helper writes in the background, reads poll until the expected
 * value appears or five seconds pass.
 */
package com.telnorio.ewano.data.usecase.otp_timer_handling

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.otp_timer_handling.OtpTimerHandlingRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class OtpTimerHandlingUseCaseImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A SupervisorJob keeps one failed DataStore coroutine from cancelling the rest; the scope is
     * cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Built lazily so the DataStore is created during the test, after the TemporaryFolder rule has
     * made its folder.
     */
    private val useCase by lazy {
        val helper = DataStoreHelper(
            PreferenceDataStoreFactory.create(scope = scope) { folder.root.resolve("ewano.preferences_pb") },
            scope
        )
        OtpTimerHandlingUseCaseImpl(OtpTimerHandlingRepositoryImpl(helper))
    }

    @After
    fun tearDown() = scope.cancel()

    /** The helper writes in the background, so a read waits until the write has landed. */
    private fun timerOnceSettled(card: String, settled: (Long) -> Boolean): Long {
        // Polls every 20 ms for up to 5 s and returns the last value even if it never settles, so
        // the assertion reports what was read.
        val until = System.currentTimeMillis() + 5_000
        var left = useCase.getOtpTimer(OtpServicesType.mpg, card)
        while (!settled(left) && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            left = useCase.getOtpTimer(OtpServicesType.mpg, card)
        }
        return left
    }

    @Test
    fun storedTimerCountsDownFromLeavingThePageUntilTheCardIsCleared() = runBlocking {
        val card = "6037990000000001"
        // Left 20 s ago with a 60 s timer, so about 40 s remain; the 38..40 range allows for time
        // passing and rounding.
        val leftAt = System.currentTimeMillis() - 20_000
        useCase.saveOtpTimer(OtpServicesType.mpg, BankCardStoredObject(card, 60, leftAt, "a"))

        val left = timerOnceSettled(card) { it > 0 }
        assertTrue("seconds left: $left", left in 38L..40L)
        // The same card under another service type, or another card under mpg, reads as 0.
        assertEquals(0L, useCase.getOtpTimer(OtpServicesType.cardBalance, card))
        assertEquals(0L, useCase.getOtpTimer(OtpServicesType.mpg, "6037990000000002"))

        // After clearing, polling waits for 0.
        useCase.clearFromCash(OtpServicesType.mpg, card)
        assertEquals(0L, timerOnceSettled(card) { it == 0L })
    }
}
