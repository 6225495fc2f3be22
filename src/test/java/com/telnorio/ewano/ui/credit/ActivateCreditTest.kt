package com.telnorio.ewano.ui.credit

import android.view.View
import android.widget.TextView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.creditOf

/**
 * Credit activation (MivaBex): the home screen's credit card opens the balance banner, whose activation card opens
 * the activation screen; with the rules not yet read its button opens the credit contract, whose acceptance brings the
 * activation screen back to send the activation.
 */
@RunWith(AppTestRunner::class)
class ActivateCreditTest {
    private val run = AppRun()
    private val mobile = "09121234567"

    @After
    fun tearDown() = run.stop()

    /** Logs in with the MCI credit as a home card (the served config's) and opens its balance banner. */
    private fun openCreditBanner() {
        run.openBalanceBanner(mobile, "Credit")
        run.idleUntil { run.activity.findViewById<View>(R.id.captionTv) != null }
    }

    private fun text(id: Int) = run.view<TextView>(id).text.toString()

    @Test
    fun availableCreditIsActivatedAfterItsContractIsAccepted() {
        openCreditBanner()
        assertEquals(View.VISIBLE, run.view<View>(R.id.cardViewMciCredit).visibility)
        assertTrue(run.backend.requests.any { it.method == "GET" && it.path == "/account/credit/v1.0" })

        run.tap(run.view(R.id.cardViewMciCredit))
        run.waitFor(R.id.activationCreditFragment)
        run.idleUntil { run.activity.findViewById<View>(R.id.btnAccept) != null }
        assertEquals(run.app.getString(R.string.credit_activation_screen_title), text(R.id.titleText))
        val accept = run.view<LoadingButton>(R.id.btnAccept)
        // Rules not read yet: the button asks for them, the consent checkbox and contract text stay hidden.
        assertEquals(run.app.getString(R.string.and_activating), accept.binding.primaryButton.text.toString())
        assertEquals(View.GONE, run.view<View>(R.id.layoutCheckBox).visibility)
        run.tap(accept.binding.primaryButton)

        // The contract screen loads the credit contract and shows it.
        run.waitFor(R.id.lorbeRelAndContractFragment)
        assertTrue(run.idleUntil { run.backend.requests.any { it.method == "GET" && it.path!!.startsWith("/account/credit/v1.0/contract/") } })
        assertEquals(run.app.getString(R.string.credit_contracts_title), text(R.id.titleTv))

        // Read to its end, the contract may be ticked and accepted.
        val contract = run.fragment<LorbeRelAndContractFragment>()!!.binding
        contract.webView.scrollTo(0, 1)
        run.tap(contract.realMessageContainer)
        assertTrue(contract.checkbox.isChecked)
        run.tap(contract.loadingButton.binding.primaryButton)

        // The activation screen opens again with the rules read; its button sends the activation and shows the result, which leads home.
        run.waitFor(R.id.activationCreditFragment)
        assertTrue(run.backend.creditOf(mobile).contractAccepted)
        run.idleUntil { run.activity.findViewById<View>(R.id.btnAccept) != null }
        assertEquals(View.VISIBLE, run.view<View>(R.id.layoutCheckBox).visibility)
        run.tap(run.view<LoadingButton>(R.id.btnAccept).binding.primaryButton)
        run.waitFor(R.id.mivaBexResultFragment)
        assertEquals("PENDING", run.backend.creditOf(mobile).status)
        run.idleUntil { run.activity.findViewById<View>(R.id.confirmBtn) != null }
        run.tap(run.view(R.id.confirmBtn))
        run.waitFor(R.id.homeHostFragment)
    }

    @Test
    fun pendingCreditShowsItsStatusOnTheBanner() {
        run.backend.creditOf(mobile).status = "PENDING"
        openCreditBanner()
        assertEquals(run.app.getString(R.string.statusPending), text(R.id.captionTv))
        assertEquals(View.VISIBLE, run.view<View>(R.id.cardViewMciCredit).visibility)
    }
}
