package com.telnorio.ewano.ui.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.car.shown
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** PrivoTo: from home's PrivoTo item, a gift card category, its product's cards, the pre-payment and the purchase from the wallet. */
@RunWith(AppTestRunner::class)
class PrivoToTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun buysAGiftCardOfACategoryFromTheWalletAndShowsItsInvoice() {
        run.openPayService("privoTo", "Privo to", 1_000_000)
        run.waitFor(R.id.privoToFragment)
        // The categories show as their images: the stand-in's one category, game cards.
        val categories = run.shown<RecyclerView>(R.id.rvGiftCards)
        run.idleUntil { categories.findViewHolderForAdapterPosition(0) != null }
        run.tap(categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardContainer)!!)
        // The category has one product: its cards are listed at once.
        run.waitFor(R.id.privoToPLPFragment)
        val cards = run.screenOf<PrivoToPLPFragment>().binding.recycler
        run.idleUntil { cards.findViewHolderForAdapterPosition(0) != null }
        run.tap(cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iconView)!!)
        run.waitFor(R.id.privoToPDPPrePaymentFragment)
        run.press(run.screenOf<PrivoToPDPPrePaymentFragment>().binding.btnPay)
        run.payWithChosenBalances()

        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Gift card: Play card 10 USD x 1", run.text(R.id.titleText))
        assertEquals("play-10", run.body("POST", "/ecommerce/order/v1.0").getAsJsonArray("items")[0].asJsonObject.get("productItemId").asString)
        assertEquals(550_000L, run.backend.wallets[MOBILE])
        // The payment screen attached the balances it used to the order before the purchase.
        assertEquals("[\"main-$MOBILE\"]", run.backend.requests.last { it.method == "PATCH" }.body.clone().readUtf8().let {
            com.google.gson.JsonParser.parseString(it).asJsonObject.getAsJsonArray("accountBalances").toString() })
    }
}
