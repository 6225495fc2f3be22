package com.telnorio.ewano.ui.cards

import android.view.View
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.IncreaseWalletDirectDebitBSH
import com.telnorio.ewano.ui.view.WalletIncreaseInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.DIRECT_DEBIT_COMMISSION
import standin.giveDirectDebit
import standin.wallet

/** Wallet increase: from home's wallet increase item, an amount paid into the wallet by the user's direct debit contract. */
@RunWith(AppTestRunner::class)
class WalletIncreaseTest {
    private val run = AppRun()
    private val user = CardsUser(run)

    @After
    fun tearDown() = run.stop()

    @Test
    fun increasesTheWalletByTheDirectDebitContract() {
        run.config = {
            val walletIncrease = it.getAsJsonObject("configuration").getAsJsonObject("coreServices").getAsJsonObject("walletIncrease")
            walletIncrease.add("config", JsonParser.parseString("""{"maxAmount":50000000,"minAmount":10000,"stepAmount":1000,"amounts":[50000,100000,200000],"maxAmountError":"too much","minAmountError":"too little"}"""))
            it.getAsJsonObject("configuration").getAsJsonObject("basic").add("paymentPriority", JsonParser.parseString("""["VELLAREL","MPG"]"""))
        }
        run.beforeLaunch = { run.backend.giveDirectDebit(MOBILE, 10_000_000) }
        run.loggedIn()
        run.idleUntil { run.view<View>(R.id.firstValuePropositionContainer).visibility == View.VISIBLE }
        run.tap(run.view(R.id.firstValuePropositionContainer))
        run.waitFor(R.id.walletIncreaseFragment)
        run.idle(1000)

        run.view<WalletIncreaseInputLayout>(R.id.amountInput).setText("300000")
        run.idle(800)
        user.tap(R.id.confirmButton)

        // The sheet offers the ways to pay; the active contract is chosen, and its button pays.
        run.idleUntil { run.fragment<IncreaseWalletDirectDebitBSH>()?.view != null }
        val sheet = run.fragment<IncreaseWalletDirectDebitBSH>()!!
        assertEquals("VELLAREL", sheet.list.first { it.isSelected }.type)
        user.debounceFromNow()
        sheet.binding.button.binding.primaryButton.performClick()

        // The bank paid the amount and its commission; the wallet went up by the amount.
        run.waitFor(R.id.invoiceFragment)
        assertEquals(300_000L, run.backend.wallet(MOBILE))
        val payment = JsonParser.parseString(run.backend.requests.last { it.path == "/payment/vellarel/v1.0" }.body.clone().readUtf8()).asJsonObject
        assertEquals(300_000L + DIRECT_DEBIT_COMMISSION, payment.get("amount").asLong)
        assertTrue(run.backend.requests.any { it.path!!.startsWith("/account/v1.3/transaction/") })
    }
}
