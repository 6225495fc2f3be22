package com.telnorio.ewano.ui.nointernet

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.NoInternetBsh
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.offline

@RunWith(AppTestRunner::class)
class NoInternetTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private fun sheet(): NoInternetBsh? = (run.activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.firstOrNull() as Fragment?)?.childFragmentManager?.findFragmentByTag("NoInternetBsh") as NoInternetBsh?

    /** The sheet's button takes clicks once its listener is in place (LoadingButton sets it after a short delay). */
    private fun retry() {
        run.idleUntil { sheet()?.binding?.actionButton?.callback != null }
        sheet()!!.binding!!.actionButton.binding.primaryButton.performClick()
    }

    @Test
    fun withoutNetworkTheSheetShowsAndRetryGoesOnOnceTheNetworkIsBack() {
        run.backend.offline = true
        run.launch()
        assertTrue("no-internet sheet shows", run.idleUntil { sheet()?.isResumed == true })
        assertEquals(R.id.splashFragment, run.nav.currentDestination!!.id)
        val asked = run.backend.requests.count { it.path == "/ewano-sha.json" }
        assertTrue(asked >= 1)
        // The sheet shows the title the splash gives it in its title.
        assertEquals(run.app.getString(R.string.alert_header_notification_empty), sheet()!!.binding!!.titleText.text.toString())

        // Retry while still offline: the startup runs again, fails again and the sheet shows again.
        val first = sheet()
        retry()
        assertTrue(run.idleUntil { run.backend.requests.count { it.path == "/ewano-sha.json" } > asked && sheet()?.isResumed == true && sheet() !== first })

        // Network back: retry goes on from the splash to the login screen.
        run.backend.offline = false
        retry()
        run.waitFor(R.id.mobileNumberFragment)
    }
}
