package com.telnorio.ewano.ui.credit

import android.widget.TextView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Close credit (PrileRa): the close credit's home card opens its balance banner, whose entrance check (served natively)
 * leads an activated user to the credit's management screen and a user not yet activated through the intro to activation.
 */
@RunWith(AppTestRunner::class)
class CloseCreditTest {
    private val run = AppRun()
    private val mobile = "09121234567"

    @After
    fun tearDown() = run.stop()

    @Test
    fun anActivatedCloseCreditOpensItsManagementWithTheCyclesSummary() {
        run.openCloseCredit(mobile) { actionCode = "CC_ENTRANCE"; used = 2_500_000L }
        run.waitFor(R.id.prileRaManagementFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<TextView>(R.id.cycleTitleText)?.text?.toString() == "Cycle of cca-1" })
        assertEquals("75 %", run.view<com.telnorio.ewano.ui.view.FullSegmentChartView>(R.id.usageChart).topLabel)
    }
}
