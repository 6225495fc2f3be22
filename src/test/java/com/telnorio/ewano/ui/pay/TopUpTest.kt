package com.telnorio.ewano.ui.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Top-up: from home's top-up item, a number and an amount, paid from the wallet up to the invoice. */
@RunWith(AppTestRunner::class)
class TopUpTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** Opens the top-up, picks the amount at [position] for the user's own number and pays it from the wallet. */
    private fun buy(position: Int, wallet: Long) {
        run.openPayService("topup", "Top-up", wallet)
        run.waitFor(R.id.topUpFragment)
        // The user's own number is offered first (its operator, MCI, is known by its prefix).
        run.idleUntil { run.text(R.id.phoneNumberInput) == MOBILE }
        assertEquals(MOBILE, run.text(R.id.phoneNumberInput))
        val amounts = run.view<RecyclerView>(R.id.amountRecycler)
        run.idleUntil { amounts.findViewHolderForAdapterPosition(position) != null }
        run.tap(amounts.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.content)!!)
        run.press(run.view<LoadingButton>(R.id.buyBtn))
        run.payWithChosenBalances()
    }

    @Test
    fun paysATopUpFromTheWalletAndShowsItsInvoice() {
        buy(1, 100_000)
        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Top-up $MOBILE", run.text(R.id.titleText))

        val submit = run.body("POST", "/topup/recharge/v1.0/wallet")
        assertEquals("9121234567", submit.get("msisdn").asString)
        assertEquals("20000", submit.get("amount").asString)
        assertEquals(80_000L, run.backend.wallets[MOBILE])
    }
}
