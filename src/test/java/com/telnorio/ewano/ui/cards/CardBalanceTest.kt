package com.telnorio.ewano.ui.cards

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.text.spans.TextInputView
import app.ui.callbacks.ButtonMode
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet
import com.telnorio.ewano.ui.car.openFromHome
import com.telnorio.ewano.ui.car.texts
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.view.LoadingTimerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.CARD_OPENING_BALANCE
import standin.cards
import standin.giveNationalCode
import standin.lastCardOtp
import standin.saveCard

/** Card balance: from home's card balance shortcut, a saved or typed card's balance asked with its dynamic password, shown on the invoice. */
@RunWith(AppTestRunner::class)
class CardBalanceTest {
    private val run = AppRun()
    private val user = CardsUser(run)
    private var cardId = ""

    @After
    fun tearDown() = run.stop()

    /**
     * From home's shortcut (the config lists the saved card's bank): the saved card picked from the sheet, or the field
     * cleared and [typed] typed; its dynamic password asked (the bank's answer), cvv2 and [password] of it typed (none when null), confirmed.
     */
    private fun askBalance(typed: String? = null, password: (String) -> String?): String {
        run.beforeLaunch = { cardId = run.backend.saveCard(MOBILE, OWN_CARD, "0512"); run.backend.giveNationalCode(MOBILE, "0012345679") }
        run.openFromHome("cardBalance", "Card balance")
        run.waitFor(R.id.cardBalanceFragment)
        run.idle(1500)

        if (typed == null) {
            // The user picks the saved card from the sheet.
            run.tap(run.view(R.id.selectCardBtn))
            run.idleUntil { (run.fragment<GeneralCardSelectionBSH>()?.view?.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
            assertTrue(texts(run.fragment<GeneralCardSelectionBSH>()!!.requireView()).contains("6037-99**-****-7893"))
            user.debounceFromNow()
            run.fragment<GeneralCardSelectionBSH>()!!.requireView().findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(0).performClick()
            run.idle(1000)
        } else {
            // The field holds the default card: the user clears it and types a card number.
            run.idleUntil { user.input(R.id.bankCardLayout).text.isNotEmpty() }
            run.view<TextInputView>(R.id.bankCardLayout).clearIcon.performClick()
            user.type(R.id.bankCardLayout, typed)
        }

        // The timer button asks the bank for the card's dynamic password.
        user.tap(R.id.loadingTimerButton)
        val otpCard = { if (typed == null) cardId else run.backend.cards.typed[MOBILE]?.firstOrNull()?.id }
        run.idleUntil { otpCard()?.let(run.backend::lastCardOtp) != null }
        cardId = otpCard()!!
        val otp = run.backend.lastCardOtp(cardId)!!
        // A typed card's expiry as the date picker writes it.
        if (typed != null) run.view<EditText>(R.id.expirationDateInputEdittext).setText("05/12")
        user.type(R.id.bankPasswordLayout, "123")
        password(otp)?.let { user.type(R.id.dynamicPasswordLayout, it) }
        user.tap(R.id.confirmBtn)
        return otp
    }

    @Test
    fun asksASavedCardsBalanceWithItsDynamicPassword() {
        askBalance { it }

        // The balance is shown on the inquiry's invoice.
        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { texts(run.view<View>(R.id.rvDetails)).contains(CARD_OPENING_BALANCE.toString()) }
        assertTrue(texts(run.view<View>(R.id.rvDetails)).contains(CARD_OPENING_BALANCE.toString()))
        assertEquals(1, run.backend.requests.count { it.path!!.startsWith("/payment/card/v1.0/$cardId/balance/") })
    }

    @Test
    fun asksATypedCardsBalanceAndSavesTheCard() {
        askBalance(TYPED_CARD) { it }

        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { texts(run.view<View>(R.id.rvDetails)).contains(CARD_OPENING_BALANCE.toString()) }
        assertTrue(texts(run.view<View>(R.id.rvDetails)).contains(CARD_OPENING_BALANCE.toString()))
        assertEquals(listOf(OWN_CARD, TYPED_CARD), run.backend.cards.cards.getValue(MOBILE).map { it.pan })
    }

    @Test
    fun aWrongDynamicPasswordIsRefusedAndTheScreenStays() {
        val otp = askBalance { otp -> (otp.toInt() + 1).toString().takeLast(otp.length).padStart(otp.length, '0') }

        // The bank refuses it (an error with no inquiry id): the screen stays, with no invoice, and the card's dynamic password still stands.
        run.idleUntil { run.backend.requests.any { it.path!!.startsWith("/payment/card/v1.0/$cardId/balance/") } }
        run.idle(1500)
        assertEquals(R.id.cardBalanceFragment, run.nav.currentDestination?.id)
        assertEquals(otp, run.backend.lastCardOtp(cardId))
    }

    @Test
    fun aConfirmWithoutTheDynamicPasswordAsksForItAndSendsNothing() {
        askBalance { null }

        // The saved card's expiry filled its field; the dynamic password was left empty.
        run.idleUntil { user.message() == run.activity.getString(R.string.not_valid_otp) }
        assertEquals(run.activity.getString(R.string.not_valid_otp), user.message())
        run.idle(1500)
        assertTrue(run.backend.requests.none { it.path!!.startsWith("/payment/card/v1.0/$cardId/balance/") })
    }

    @Test
    fun tappingTheExpiryOpensTheDatePickerOnIt() {
        run.beforeLaunch = { run.backend.giveNationalCode(MOBILE, "0012345679") }
        run.openFromHome("cardBalance", "Card balance")
        run.waitFor(R.id.cardBalanceFragment)
        run.idle(1500)
        val expiry = run.view<EditText>(R.id.expirationDateInputEdittext)
        expiry.setText("05/12")
        user.debounceFromNow()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { expiry.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        run.idle(500)

        // The picker opens on the date in the field (its month 12).
        val picker = run.fragment<CardBalanceFragment>()!!.dateTimeUtils.picker!!
        assertTrue(picker.dialog?.isShowing == true)
        assertEquals(12, picker.initialMonth)
    }

    @Test
    fun withoutANationalCodeTheDynamicPasswordButtonIsFreeOnceTheCodeSheetIsClosed() {
        run.openFromHome("cardBalance", "Card balance")
        run.waitFor(R.id.cardBalanceFragment)
        run.idleUntil { run.activity.findViewById<View>(R.id.bankCardLayout) != null }
        run.idle(1500)
        // The screen asks for the national code on opening; the user closes that sheet and types a card number.
        run.fragments().filterIsInstance<GetNationalCodeBottomSheet>().forEach { it.dialog?.cancel() }
        run.idleUntil { run.fragment<GetNationalCodeBottomSheet>() == null }
        run.view<TextInputView>(R.id.bankCardLayout).clearIcon.performClick()
        user.type(R.id.bankCardLayout, TYPED_CARD)
        // The timer button asks for the national code again; the user closes the sheet once more.
        user.tap(R.id.loadingTimerButton)
        assertTrue(run.idleUntil { run.fragment<GetNationalCodeBottomSheet>()?.isResumed == true })
        run.fragment<GetNationalCodeBottomSheet>()!!.dialog!!.cancel()
        run.idle(500)
        assertEquals(ButtonMode.Normal, run.view<LoadingTimerButton>(R.id.loadingTimerButton).getTimerButtonStyle())
    }

    private companion object {
        /** A card number of the config's second bank that the user types (valid, not saved). */
        const val TYPED_CARD = "6104337500000003"
    }
}
