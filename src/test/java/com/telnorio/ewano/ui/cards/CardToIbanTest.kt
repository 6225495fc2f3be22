package com.telnorio.ewano.ui.cards

import android.view.View
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.telnorio.ewano.ui.car.openFromHome
import com.telnorio.ewano.ui.car.shown
import com.telnorio.ewano.ui.view.BankCardInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.giveNationalCode
import standin.wallet

/** Card to IBAN: from home's card info shortcut, a typed card number turned into its IBAN after the wage's payment screen, and its receipt; a card whose bank the service does not serve refused once the cards are fresh. */
@RunWith(AppTestRunner::class)
class CardToIbanTest {
    private val run = AppRun()
    private val user = CardsUser(run)

    @After
    fun tearDown() = run.stop()

    /** Card info from home's shortcut (the served content holds the card-to-IBAN notice, which continuing waits for). */
    private fun open() {
        run.beforeLaunch = {
            run.backend.wallet(MOBILE, 100_000)
            run.backend.giveNationalCode(MOBILE, "0012345679")
        }
        run.openFromHome("cardInfo", "Card info")
        run.waitFor(R.id.cardInfoFragment)
    }

    /** Types [card] and continues. */
    private fun continueWith(card: String) {
        run.shown<BankCardInputLayout>(R.id.bankCardInputLayout).textInput.setText(card)
        run.idle(800)
        user.tap(R.id.continueBtn)
    }

    @Test
    fun turnsACardNumberIntoItsIbanAndShowsTheReceipt() {
        open()
        // A number that fails the card check (its last digit changed) does not go on to the payment.
        continueWith(OWN_CARD.dropLast(1) + "4")
        run.idle(1000)
        assertEquals(R.id.cardInfoFragment, run.nav.currentDestination?.id)
        continueWith(OWN_CARD)

        // The wage's payment screen first: its confirm hands the balances to use back to the card's screen.
        run.waitFor(R.id.paymentFragment)
        run.idleUntil { run.activity.findViewById<View>(R.id.actionText)?.hasOnClickListeners() == true }
        run.tap(run.view(R.id.actionText))
        run.idleUntil { run.fragment<PaymentConfirmBottomSheet>()?.dialog?.findViewById<View>(R.id.rootLayout) != null }
        run.tap(run.fragment<PaymentConfirmBottomSheet>()!!.dialog!!.findViewById<View>(R.id.rootLayout)!!)

        run.waitFor(R.id.ibanReceiptFragment)
        // The card's IBAN: the bank's (Iranian) account of the typed number.
        val iban = user.text(R.id.ibanText)
        assertTrue(iban, iban.startsWith("IR") && iban.endsWith(OWN_CARD.substring(6, 15)))
    }

    @Test
    fun onceTheCardsAreFreshACardOfABankOutsideTheServiceIsRefused() {
        // The served config's provider is bank 17 alone; the cards asked count as fresh for 10 minutes.
        open()
        // The first continue asks the cards again and goes on to the payment whatever the bank; the user goes back.
        continueWith(OTHER_CARD)
        run.waitFor(R.id.paymentFragment)
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.cardInfoFragment)
        run.shown<View>(R.id.continueBtn)

        // Within the 10 minutes a card of bank 12 is refused: the bank does not answer, no payment.
        user.tap(R.id.continueBtn)
        run.idleUntil { user.message() != null }
        assertEquals("\u0628\u0627\u0646\u06a9 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u067e\u0627\u0633\u062e\u06af\u0648 \u0646\u06cc\u0633\u062a.", user.message())
        run.idle(1000)
        assertEquals(R.id.cardInfoFragment, run.nav.currentDestination?.id)
        // A card of bank 17 goes on to the payment.
        continueWith(OWN_CARD)
        run.waitFor(R.id.paymentFragment)
    }
}
