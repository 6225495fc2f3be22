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
import standin.saveCard

/** Card to card: from home's card-to-card item, a saved hub card to another card (its page; the rules that the form checks first). */
@RunWith(AppTestRunner::class)
class CardTransferTest {
    private val run = AppRun()
    private val user = CardsUser(run)
    private var cardId = ""

    @After
    fun tearDown() = run.stop()

    private fun openWithSavedCard() {
        run.beforeLaunch = { cardsConfig(run.backend); cardId = run.backend.saveCard(MOBILE, OWN_CARD, "0512") }
        run.loggedIn()
        run.idleUntil { run.view<View>(R.id.secondValuePropositionContainer).visibility == View.VISIBLE }
        run.view<View>(R.id.secondValuePropositionContainer).performClick()
        run.waitFor(R.id.cardTransferFragment)
        // The screen asks for the hub cards and offers them in its sheet; the user picks the saved one.
        val sheet = user.sheet()
        user.debounceFromNow()
        sheet.dialog!!.findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(0).performClick()
        run.idleUntil { user.text(R.id.sourceCardNumberTv).isNotEmpty() }
    }

    @Test
    fun opensTheTransferPageWithTheDestinationsHolder() {
        openWithSavedCard()
        assertEquals("6037-9912-3456-7893", user.text(R.id.sourceCardNumberTv))
        user.type(R.id.destinationCardInput, OTHER_CARD)
        user.type(R.id.amountInput, "200000")
        user.tap(R.id.continueBtn)
        run.idle(2000)

        // The destination's holder is asked, and the transfer's page shows it.
        run.waitFor(R.id.cardTransferPDPFragment)
        assertEquals("holder of card ...3210", user.text(R.id.destinationOwnerText))
        assertTrue(run.backend.requests.any { it.path == "/payment/card/v1.0/$cardId/info/$OTHER_CARD" })
    }

    @Test
    fun refusesTheSameCardAndAnAmountUnderTheBankMinimum() {
        openWithSavedCard()
        user.type(R.id.destinationCardInput, OWN_CARD)
        user.type(R.id.amountInput, "200000")
        user.tap(R.id.continueBtn)
        run.idleUntil { user.message() != null }
        assertEquals(run.activity.getString(2132018530), user.message())

        user.type(R.id.destinationCardInput, OTHER_CARD)
        user.type(R.id.amountInput, "5000")
        user.tap(R.id.continueBtn)
        val underMinimum = run.activity.getString(2132018631).replace("xxx", "10,000")
        run.idleUntil { user.message() == underMinimum }
        assertEquals(underMinimum, user.message())
        assertEquals(R.id.cardTransferFragment, run.nav.currentDestination?.id)
        assertTrue(run.backend.requests.none { it.path!!.contains("/info/") })
    }
}
