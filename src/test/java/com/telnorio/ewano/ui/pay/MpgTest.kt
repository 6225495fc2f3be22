package com.telnorio.ewano.ui.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.bottom_sheet.IncreaseWalletDirectDebitBSH
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import com.telnorio.ewano.ui.view.WalletIncreaseInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.CARD_OPENING_BALANCE
import standin.cardBalance
import standin.cards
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
     * (MPG is the served config's first way to pay): the MPG screen; [saved] gives the user a saved card first.
     */
    private fun openCardPayment(saved: Boolean = true): MpgFragment {
        if (saved) run.beforeLaunch = { cardId = run.backend.saveCard(MOBILE, "6037991234567893", "0512") }
        run.openTopUp(5_000)
        run.pickTopUpAmount(1)
        run.payWithChosenBalances()
        return run.screenOf<MpgFragment>()
    }

    /**
     * On the MPG screen with a card chosen or typed: the cvv2 typed (a digit short first), the card's dynamic password
     * asked (the card's id once the bank knows it: [card]), [password] of it typed, and paid. Gives the OTP the bank sent.
     */
    private fun askDynamicPasswordAndPay(mpg: MpgFragment, card: () -> String?, password: (String) -> String): String {
        mpg.binding.etCvv.textInput.setText("12")
        // The timer button's click is debounced against the process-wide last click (a run before this one left it ahead).
        app.helpers.lastClickTime = 0L
        run.tap(mpg.binding.btnMpgEmitOtp.findViewById<View>(R.id.primaryButton)!!)
        run.idleUntil { card()?.let { run.backend.lastCardOtp(it) } != null }
        val otp = run.backend.lastCardOtp(card()!!)!!
        mpg.binding.dynamicPasswordInput.textInput.setText(password(otp))
        // A 2-digit cvv2 leaves pay disabled; the third digit enables it.
        assertTrue(run.idleUntil { !mpg.binding.btnMpgPay.binding.primaryButton.isEnabled })
        mpg.binding.etCvv.textInput.setText("123")
        run.press(mpg.binding.btnMpgPay)
        return otp
    }

    /** The saved card picked from the card sheet (the card spinner), and paid with [password] of its dynamic password. */
    private fun payBySavedCard(mpg: MpgFragment, password: (String) -> String): String {
        run.tap(mpg.binding.spaSelectCardSpinner)
        run.idleUntil { (run.fragment<GeneralCardSelectionBSH>()?.view?.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        run.fragment<GeneralCardSelectionBSH>()!!.requireView().findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(0).performClick()
        run.idleUntil { mpg.viewModel.selectedCard.value != null }
        return askDynamicPasswordAndPay(mpg, { cardId }, password)
    }

    private fun payTheRestByCard(password: (String) -> String): String = payBySavedCard(openCardPayment(), password)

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
    fun increasesTheWalletByASavedCardFromTheWalletIncreaseScreenAndShowsItsInvoice() {
        run.beforeLaunch = { cardId = run.backend.saveCard(MOBILE, "6037991234567893", "0512") }
        run.loggedIn(MOBILE)
        run.idleUntil { run.activity.findViewById<View>(R.id.firstValuePropositionContainer)?.visibility == View.VISIBLE }
        run.tap(run.view(R.id.firstValuePropositionContainer))
        run.waitFor(R.id.walletIncreaseFragment)
        run.idle(1000)
        run.view<WalletIncreaseInputLayout>(R.id.amountInput).setText("300000")
        run.idle(800)
        // The increase's sheet offers the card (first in the config); its button opens the MPG screen for the amount.
        app.helpers.lastClickTime = 0L
        run.press(run.view(R.id.confirmButton))
        run.idleUntil { run.fragment<IncreaseWalletDirectDebitBSH>()?.view != null }
        val sheet = run.fragment<IncreaseWalletDirectDebitBSH>()!!
        assertEquals("MPG", sheet.list.first { it.isSelected }.type)
        // The sheet's button takes its click listener 300 ms after the sheet shows (DelayedClickEnabler): pressed once it has it.
        app.helpers.lastClickTime = 0L
        run.press(sheet.binding.button)

        payBySavedCard(run.screenOf<MpgFragment>()) { it }
        // The card paid the amount into the wallet; the screen shows the increase's invoice.
        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Wallet increase", run.text(R.id.titleText))
        assertEquals(300_000L, run.backend.wallets[MOBILE])
        assertEquals(CARD_OPENING_BALANCE - 300_000, run.backend.cardBalance(cardId))
    }

    @Test
    fun paysTheRestByATypedCardThatIsNotSaved() {
        val mpg = openCardPayment(saved = false)
        mpg.binding.bankCardInput.textInput.setText(TYPED_CARD)
        mpg.binding.tvCardExpireDateMonth.textInput.setText("05")
        mpg.binding.tvCardExpireDateYear.textInput.setText("12")
        // The dynamic password is asked for the typed number; pay adds the card for this payment only (the save switch is off).
        askDynamicPasswordAndPay(mpg, { run.backend.cards.typed[MOBILE]?.firstOrNull()?.id }) { it }
        run.idleUntil { run.backend.wallets[MOBILE] == 20_000L }
        val card = run.backend.cards.typed.getValue(MOBILE).single()
        assertEquals(TYPED_CARD, card.pan)
        assertEquals(CARD_OPENING_BALANCE - 15_000, card.balance)
        assertEquals(false, run.body("POST", "/payment/card/v1.0").get("store").asBoolean)
        assertTrue(run.backend.cards.cards[MOBILE].isNullOrEmpty())
        // Paid: the MPG screen closes, back to the payment screen (within this run, not the next one's).
        assertTrue(run.idleUntil { run.fragment<MpgFragment>() == null })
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

    @Test
    fun withDirectDebitTheConfigsOnlyWayToPayTheConfirmSheetChoosesIt() {
        run.config = { it.getAsJsonObject("configuration").getAsJsonObject("basic").add("paymentPriority", JsonParser.parseString("""["VELLAREL"]""")) }
        run.openTopUp(5_000)
        run.pickTopUpAmount(1)
        run.waitFor(R.id.paymentFragment)
        run.idleUntil { run.activity.findViewById<View>(R.id.actionText)?.hasOnClickListeners() == true }
        run.tap(run.view(R.id.actionText))
        // The 15,000 that the wallet does not cover is to be paid the one way the config offers.
        assertEquals("VELLAREL", run.screenOf<PaymentConfirmBottomSheet>().selectedType)
    }

    private companion object {
        /** A card number the user types (valid, of a bank the config knows, not saved). */
        const val TYPED_CARD = "6104337500000003"
    }
}
