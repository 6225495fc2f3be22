package com.telnorio.ewano.ui.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.car.openFromHome
import com.telnorio.ewano.ui.car.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.CARD_OPENING_BALANCE
import standin.cardBalance
import standin.saveCard
import standin.wallet

/** Refund to card: from home's card refund shortcut, part of the wallet paid out to a saved card after its confirmation. */
@RunWith(AppTestRunner::class)
class CardRefundTest {
    private val run = AppRun()
    private val user = CardsUser(run)
    private var cardId = ""

    @After
    fun tearDown() = run.stop()

    @Test
    fun refundsTheWalletToASavedCard() {
        run.beforeLaunch = { cardId = run.backend.saveCard(MOBILE, OWN_CARD, "0512"); run.backend.wallet(MOBILE, 1_000_000) }
        run.openFromHome("cardRefund", "Card refund")
        run.waitFor(R.id.cardRefundFragment)
        run.idle(1500)
        // Without a destination card the form cannot be confirmed.
        assertFalse(run.view<View>(R.id.confirmButton).isEnabled)

        // The user picks the saved card from the sheet and types the amount.
        run.tap(run.view(R.id.destinationCardsCv))
        run.idleUntil { (run.fragment<GeneralCardSelectionBSH>()?.view?.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        assertTrue(texts(run.fragment<GeneralCardSelectionBSH>()!!.requireView()).contains("6037-99**-****-7893"))
        user.debounceFromNow()
        run.fragment<GeneralCardSelectionBSH>()!!.requireView().findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(0).performClick()
        run.idle(1000)
        // An amount over the wallet is refused with a message, and no confirmation opens.
        user.type(R.id.refundAmount, "2000000")
        user.tap(R.id.confirmButton)
        assertEquals(run.app.getString(R.string.error_amount), user.message())
        assertEquals(null, run.fragment<CardRefundConfirmationBSH>())
        user.type(R.id.refundAmount, "300000")
        user.tap(R.id.confirmButton)

        // The confirmation sheet names the card; its button pays out.
        run.idleUntil { run.fragment<CardRefundConfirmationBSH>()?.view != null }
        val sheet = run.fragment<CardRefundConfirmationBSH>()!!
        assertEquals("6037-99**-****-7893", sheet.binding!!.cardNumber.text.toString())
        user.debounceFromNow()
        sheet.binding!!.confirmationBtn.binding.primaryButton.performClick()

        // Paid out: the wallet went down and the card up by the amount, and the screen closed.
        run.waitFor(R.id.homeHostFragment)
        assertEquals(700_000L, run.backend.wallet(MOBILE))
        assertEquals(CARD_OPENING_BALANCE + 300_000, run.backend.cardBalance(cardId))
        assertEquals(1, run.backend.requests.count { it.path == "/payment/card/v1.0/submit" })
    }

    @Test
    fun theDestinationCardFieldTakesTapsOnceTheScreenOpened() {
        run.beforeLaunch = { run.backend.saveCard(MOBILE, OWN_CARD, "0512"); run.backend.wallet(MOBILE, 1_000_000) }
        run.openFromHome("cardRefund", "Card refund")
        run.waitFor(R.id.cardRefundFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.destinationCardsCv)?.isEnabled == true })
    }

    @Test
    fun theToolbarsBackArrowLeavesTheScreenWhenNoInfoIsConfigured() {
        run.openFromHome("cardRefund", "Card refund")
        run.waitFor(R.id.cardRefundFragment)
        run.idle(1500)
        user.tap(R.id.backView)
        run.waitFor(R.id.homeHostFragment)
    }

    @Test
    fun theConfirmationOpensWithItsButtonReadyToTap() {
        run.beforeLaunch = { run.backend.saveCard(MOBILE, OWN_CARD, "0512"); run.backend.wallet(MOBILE, 1_000_000) }
        run.openFromHome("cardRefund", "Card refund")
        run.waitFor(R.id.cardRefundFragment)
        run.idle(1500)
        run.tap(run.view(R.id.destinationCardsCv))
        run.idleUntil { (run.fragment<GeneralCardSelectionBSH>()?.view?.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        user.debounceFromNow()
        run.fragment<GeneralCardSelectionBSH>()!!.requireView().findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(0).performClick()
        run.idle(1000)
        user.type(R.id.refundAmount, "300000")
        user.tap(R.id.confirmButton)

        // Nothing is paid out yet, so the sheet's button is not loading: the user can tap it.
        run.idleUntil { run.fragment<CardRefundConfirmationBSH>()?.view != null }
        run.idle(500)
        assertTrue(run.fragment<CardRefundConfirmationBSH>()!!.binding!!.confirmationBtn.binding.primaryButton.isEnabled)
    }
}
