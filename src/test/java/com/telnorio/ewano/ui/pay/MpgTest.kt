package com.telnorio.ewano.ui.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import standin.CARD_OPENING_BALANCE
import standin.cardBalance
import standin.lastCardOtp
import standin.saveCard

/**
 * Card payment (MPG): a top-up that the wallet does not cover; the payment screen's confirm sheet offers the card, the
 * MPG screen pays the rest from a saved card into the wallet with its dynamic password, and the top-up is paid.
 */
@RunWith(AppTestRunner::class)
class MpgTest {
    private val run = AppRun()
    private var cardId = ""

    @After
    fun tearDown() = run.stop()

    /**
     * With 5,000 in the wallet, the 20,000 top-up goes to the payment screen, whose sheet pays the 15,000 left by card
     * (the config puts MPG first); on the MPG screen the saved card is picked, its dynamic password asked and
     * [password] of it typed with the cvv2, and paid. Gives the OTP the bank sent.
     */
    private fun payTheRestByCard(password: (String) -> String): String {
        run.openTopUp(5_000) { config ->
            val basic = config.getAsJsonObject("configuration").getAsJsonObject("basic")
            basic.add("paymentPriority", JsonParser.parseString("""["MPG"]"""))
            basic.addProperty("cardExpiryTime", 600)
            cardId = run.backend.saveCard(MOBILE, "6037991234567893", "0512")
        }
        run.pickTopUpAmount(1)
        run.payWithChosenBalances()

        val mpg = run.screenOf<MpgFragment>()
        run.tap(mpg.binding.spaSelectCardSpinner)
        run.idleUntil { (run.fragment<GeneralCardSelectionBSH>()?.view?.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        run.fragment<GeneralCardSelectionBSH>()!!.requireView().findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(0).performClick()
        run.idleUntil { mpg.viewModel.selectedCard.value != null }
        mpg.binding.etCvv.textInput.setText("123")
        // The timer button's click is debounced against the process-wide last click (a run before this one left it ahead).
        app.helpers.lastClickTime = 0L
        run.tap(mpg.binding.btnMpgEmitOtp.findViewById<View>(R.id.primaryButton)!!)
        run.idleUntil { run.backend.lastCardOtp(cardId) != null }
        val otp = run.backend.lastCardOtp(cardId)!!
        mpg.binding.dynamicPasswordInput.textInput.setText(password(otp))
        run.press(mpg.binding.btnMpgPay)
        return otp
    }

    @Test
    fun paysATopUpByCardIntoTheWalletAndShowsItsInvoice() {
        payTheRestByCard { it }
        // The card paid the 15,000 into the wallet; back on the payment screen the wallet covers the top-up.
        run.idleUntil { run.backend.wallets[MOBILE] == 20_000L }
        assertEquals(CARD_OPENING_BALANCE - 15_000, run.backend.cardBalance(cardId))
        assertEquals(15_000L, run.body("POST", "/payment/card/v1.0/wallet/submit").get("amount").asLong)
        run.payWithChosenBalances()
        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Top-up 09121234567", run.text(R.id.titleText))
        assertEquals(0L, run.backend.wallets[MOBILE])
    }

    @Test
    fun aWrongDynamicPasswordIsRefusedAndTheCardPaysNothing() {
        val otp = payTheRestByCard { otp -> (otp.toInt() + 1).toString().takeLast(otp.length).padStart(otp.length, '0') }
        // The bank refuses it: the screen shows the card payment's invoice (failed), the wallet and the card keep their
        // money, and the card's dynamic password still stands.
        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Wallet increase", run.text(R.id.titleText))
        assertEquals(5_000L, run.backend.wallets[MOBILE])
        assertEquals(CARD_OPENING_BALANCE, run.backend.cardBalance(cardId))
        assertEquals(otp, run.backend.lastCardOtp(cardId))
    }
}
