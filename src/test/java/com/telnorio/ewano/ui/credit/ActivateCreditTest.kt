package com.telnorio.ewano.ui.credit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.creditOf

/**
 * Credit activation (MivaBex): the home screen's credit card opens the balance banner, whose activation card opens
 * the activation screen; with the rules not yet read its button opens the credit contract.
 */
@RunWith(AppTestRunner::class)
class ActivateCreditTest {
    private val run = AppRun()
    private val mobile = "09121234567"

    @After
    fun tearDown() = run.stop()

    /** Logs in with the MCI credit as a home card and opens its balance banner, as a tap on the card does. */
    private fun openCreditBanner() {
        run.config = { it.getAsJsonObject("configuration").getAsJsonObject("basic").add("walletTags", JsonParser.parseString(
            """{"home":[{"key":"CASH","title":"Wallet","color":"#00AA00"},{"key":"MCI","title":"Credit","color":"#00AA00"}],"payment":[]}""")) }
        run.loggedIn(mobile)
        val list = run.view<RecyclerView>(R.id.balancesList)
        run.idleUntil { list.adapter!!.itemCount == 2 }
        list.measure(2000, 1000); list.layout(0, 0, 2000, 1000)
        val card = (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.titleTv)!!.text.toString() == "Credit" }
        run.tap(card.findViewById<View>(R.id.cardItem)!!)
        run.waitFor(R.id.balanceBannerFragment)
        run.idleUntil { run.activity.findViewById<View>(R.id.captionTv) != null }
    }

    private fun text(id: Int) = run.view<TextView>(id).text.toString()

    @Test
    fun availableCreditOpensActivationWhoseButtonOpensTheCreditContract() {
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
    }

    @Test
    fun pendingCreditShowsItsStatusOnTheBanner() {
        run.backend.creditOf(mobile).status = "PENDING"
        openCreditBanner()
        assertEquals(run.app.getString(R.string.statusPending), text(R.id.captionTv))
        assertEquals(View.VISIBLE, run.view<View>(R.id.cardViewMciCredit).visibility)
    }
}
