package com.telnorio.ewano.ui.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telnorio.ewano.ui.bottom_sheet.CardTransferPDPConfirmationBSH
import com.telnorio.ewano.ui.car.press
import org.junit.Assert.assertNull
import standin.CARD_OPENING_BALANCE
import standin.cardBalance
import standin.lastCardOtp
import standin.saveCard

/** Card to card: from home's card-to-card item, a saved hub card to another card with the card's dynamic password, up to the receipt; the rules that the forms check. */
@RunWith(AppTestRunner::class)
class CardTransferTest {
    private val run = AppRun()
    private val user = CardsUser(run)
    private var cardId = ""

    @After
    fun tearDown() = run.stop()

    private fun openWithSavedCard() {
        run.beforeLaunch = { cardId = run.backend.saveCard(MOBILE, OWN_CARD, "0512") }
        run.loggedIn()
        run.idleUntil { run.view<View>(R.id.secondValuePropositionContainer).visibility == View.VISIBLE }
        run.view<View>(R.id.secondValuePropositionContainer).performClick()
        run.waitFor(R.id.cardTransferFragment)
        // The screen asks for the hub cards and offers them in its sheet; the user picks the saved one.
        val sheet = user.sheet()
        user.debounceFromNow()
        sheet.dialog!!.findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(0).performClick()
        run.idleUntil { user.text(R.id.sourceCardNumberTv).isNotEmpty() && sheet.dialog?.isShowing != true }
        run.idle(1000)
    }

    @Test
    fun transfersToAnotherCardWithTheCardsDynamicPasswordAndShowsTheReceipt() {
        openWithSavedCard()
        assertEquals("6037-99**-****-7893", user.text(R.id.sourceCardNumberTv))
        user.type(R.id.destinationCardInput, OTHER_CARD)
        user.type(R.id.amountInput, "200000")
        user.tap(R.id.continueBtn)
        run.idle(2000)

        // The destination's holder is asked, and the transfer's page shows it.
        run.waitFor(R.id.cardTransferPDPFragment)
        assertEquals("holder of card ...3210", user.text(R.id.destinationOwnerText))
        assertTrue(run.backend.requests.any { it.path == "/payment/card/v1.0/$cardId/info/$OTHER_CARD" })

        // The timer button asks the bank for the card's dynamic password.
        user.tap(R.id.timerButton)
        run.idleUntil { run.backend.lastCardOtp(cardId) != null }
        val otp = run.backend.lastCardOtp(cardId)!!
        user.type(R.id.cvv2InputEdittext, "123")
        // Without the dynamic password the page asks for it and sends nothing.
        user.tap(R.id.confirmButton)
        run.idleUntil { user.message() == run.activity.getString(2132018782) }
        assertEquals(run.activity.getString(2132018782), user.message())
        assertTrue(run.backend.requests.none { it.path!!.endsWith("/submit") })
        user.type(R.id.passwordInputEdittext, otp)
        user.tap(R.id.confirmButton)

        // The confirmation sheet names the destination's holder and the amount; its button confirms.
        run.idleUntil { run.fragment<CardTransferPDPConfirmationBSH>()?.dialog?.isShowing == true }
        val sheet = run.fragment<CardTransferPDPConfirmationBSH>()!!
        assertEquals("holder of card ...3210", sheet.binding.tvCardNumber.text.toString())
        user.debounceFromNow()
        // The button takes its click listener 300 ms after the sheet shows (DelayedClickEnabler): pressed once it has it.
        run.press(sheet.binding.btnVerify)

        run.waitFor(R.id.cardTransferInvoiceFragment)
        assertEquals(run.activity.getString(R.string.successful_transaction), user.text(R.id.statusText))
        val reference = user.text(R.id.referenceNumberText)
        assertTrue(reference.matches(Regex("\\d{12}")))
        // The bank moved the amount from the card, once, against the card's dynamic password.
        assertEquals(CARD_OPENING_BALANCE - 200_000, run.backend.cardBalance(cardId))
        assertEquals(1, run.backend.requests.count { it.method == "PUT" && it.path!!.endsWith("/confirm") })
        assertNull(run.backend.lastCardOtp(cardId))
    }

    @Test
    fun theConfirmationSheetComesBackWhenTheDeviceTurns() {
        openWithSavedCard()
        user.type(R.id.destinationCardInput, OTHER_CARD)
        user.type(R.id.amountInput, "200000")
        user.tap(R.id.continueBtn)
        run.waitFor(R.id.cardTransferPDPFragment)
        user.tap(R.id.timerButton)
        run.idleUntil { run.backend.lastCardOtp(cardId) != null }
        user.type(R.id.cvv2InputEdittext, "123")
        user.type(R.id.passwordInputEdittext, run.backend.lastCardOtp(cardId)!!)
        user.tap(R.id.confirmButton)
        run.idleUntil { run.fragment<CardTransferPDPConfirmationBSH>()?.dialog?.isShowing == true }
        run.recreate()
        assertTrue(run.idleUntil { run.fragment<CardTransferPDPConfirmationBSH>()?.dialog?.isShowing == true })
    }

    @Test
    fun refusesTheSameCardAndAnAmountUnderTheBankMinimum() {
        openWithSavedCard()
        user.type(R.id.destinationCardInput, OWN_CARD)
        user.type(R.id.amountInput, "200000")
        user.tap(R.id.continueBtn)
        run.idleUntil { user.message() != null }
        assertEquals(run.activity.getString(2132018530), user.message())
        // The refusal's message goes before the next try, so that the next message is the next try's.
        run.idleUntil { user.message() == null }

        user.type(R.id.destinationCardInput, OTHER_CARD)
        user.type(R.id.amountInput, "5000")
        user.tap(R.id.continueBtn)
        val underMinimum = run.activity.getString(2132018631).replace("xxx", "10,000")
        run.idleUntil { user.message() == underMinimum }
        assertEquals(underMinimum, user.message())
        assertEquals(R.id.cardTransferFragment, run.nav.currentDestination?.id)
        assertTrue(run.backend.requests.none { it.path!!.contains("/info/") })
    }

    @Test
    fun continuingWithNoAmountGetsTheBankMinimumMessage() {
        openWithSavedCard()
        user.type(R.id.destinationCardInput, OTHER_CARD)
        user.tap(R.id.continueBtn)
        val underMinimum = run.activity.getString(2132018631).replace("xxx", "10,000")
        run.idleUntil { user.message() == underMinimum }
        assertEquals(underMinimum, user.message())
        assertEquals(R.id.cardTransferFragment, run.nav.currentDestination?.id)
    }
}
