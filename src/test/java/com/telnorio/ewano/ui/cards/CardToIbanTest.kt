package com.telnorio.ewano.ui.cards

import android.view.View
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.telnorio.ewano.ui.car.openFromHome
import com.telnorio.ewano.ui.car.payFromWallet
import com.telnorio.ewano.ui.car.shown
import com.telnorio.ewano.ui.view.BankCardInputLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.BackendStandIn
import standin.giveNationalCode
import standin.wallet

/** Card to IBAN: from home's card info shortcut, a typed card number turned into its IBAN after the wage's payment screen, and its receipt. */
@RunWith(AppTestRunner::class)
class CardToIbanTest {
    private val run = AppRun()
    private val user = CardsUser(run)

    @After
    fun tearDown() = run.stop()

    @Test
    fun turnsACardNumberIntoItsIbanAndShowsTheReceipt() {
        run.payFromWallet()
        run.cardBanks()
        run.beforeLaunch = {
            run.backend.wallet(MOBILE, 100_000)
            run.backend.giveNationalCode(MOBILE, "0012345679")
            // The card-to-IBAN notice: continuing goes on to the payment once the notice is there to show.
            val content = JsonParser.parseString(BackendStandIn::class.java.getResource("ewano-content.json")!!.readText()).asJsonObject
            content.add("informationDialogs", JsonParser.parseString("""[{"serviceCode":"TransferToShebaModal","title":"Card to IBAN","body":["Paid from the wallet"]}]"""))
            run.backend.putDocument("ewano-content", content.toString())
        }
        run.openFromHome("cardInfo", "Card info")
        run.waitFor(R.id.cardInfoFragment)

        run.shown<BankCardInputLayout>(R.id.bankCardInputLayout).textInput.setText(OWN_CARD)
        run.idle(800)
        user.tap(R.id.continueBtn)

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
}
