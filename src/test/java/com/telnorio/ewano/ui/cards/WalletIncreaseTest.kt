package com.telnorio.ewano.ui.cards

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.ui.bottom_sheet.IncreaseWalletDirectDebitBSH
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.view.WalletIncreaseInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** Logs in with a direct debit contract paying up to [maxDaily] a day, opens the wallet increase and asks to pay [amount]: the payment sheet. */
    private fun paymentSheetFor(amount: String, maxDaily: Long): IncreaseWalletDirectDebitBSH {
        run.beforeLaunch = { run.backend.giveDirectDebit(MOBILE, maxDaily) }
        run.loggedIn()
        run.idleUntil { run.view<View>(R.id.firstValuePropositionContainer).visibility == View.VISIBLE }
        run.tap(run.view(R.id.firstValuePropositionContainer))
        run.waitFor(R.id.walletIncreaseFragment)
        run.idle(1000)

        run.view<WalletIncreaseInputLayout>(R.id.amountInput).setText(amount)
        run.idle(800)
        user.tap(R.id.confirmButton)
        run.idleUntil { run.fragment<IncreaseWalletDirectDebitBSH>()?.view != null }
        return run.fragment<IncreaseWalletDirectDebitBSH>()!!
    }

    @Test
    fun increasesTheWalletByTheDirectDebitContract() {
        // The sheet offers the ways to pay; the active contract is chosen, and its button pays.
        val sheet = paymentSheetFor("300000", 10_000_000)
        assertEquals("VELLAREL", sheet.list.first { it.isSelected }.type)
        user.debounceFromNow()
        // The button takes its click listener 300 ms after the sheet shows (DelayedClickEnabler): pressed once it has it.
        run.press(sheet.binding.button)

        // The bank paid the amount and its commission; the wallet went up by the amount.
        run.waitFor(R.id.invoiceFragment)
        // The invoice shows the increase once its transaction is read.
        run.idleUntil { run.activity.findViewById<TextView>(R.id.titleText)?.text?.toString() == "Wallet increase" }
        assertEquals("Wallet increase", run.view<TextView>(R.id.titleText).text.toString())
        assertEquals(300_000L, run.backend.wallet(MOBILE))
        val payment = JsonParser.parseString(run.backend.requests.last { it.path == "/payment/vellarel/v1.0" }.body.clone().readUtf8()).asJsonObject
        assertEquals(300_000L + DIRECT_DEBIT_COMMISSION, payment.get("amount").asLong)
    }

    @Test
    fun anAmountOverTheContractsDailyRemainderIsNotOfferedFromTheContract() {
        // 300,000 and its commission are more than the 200,000 the contract still pays today.
        val sheet = paymentSheetFor("300000", 200_000)
        val directDebit = sheet.list.first { it.type == "VELLAREL" }
        assertEquals(DirectDebitState.MoreThanDailyRemain, directDebit.directDebitExtras!!.directDebitState)
        assertFalse(directDebit.isSelected)
        assertFalse(directDebit.directDebitExtras!!.directDebitBadgeData!!.isClickable)
        assertTrue(run.backend.requests.none { it.path == "/payment/vellarel/v1.0" })
    }
}
