package com.telnorio.ewano.ui.pay

import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.car.rows
import com.telnorio.ewano.ui.car.texts
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.bottom_sheet.TopUpNumbersBSH
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Top-up: from home's served top-up shortcut (the served config unchanged), a number (the user's own or another typed one) and an amount (listed or custom), paid from the wallet up to the invoice. */
@RunWith(AppTestRunner::class)
class TopUpTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private fun open() = run.openTopUp(100_000)

    private fun pickAmount(position: Int) = run.pickTopUpAmount(position)

    /** The top-up's invoice, its submitted number and amount, and what is left in the wallet. */
    private fun assertPaid(msisdn: String, amount: String, wallet: Long) {
        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Top-up 0$msisdn", run.text(R.id.titleText))
        val submit = run.body("POST", "/topup/recharge/v1.0/wallet")
        assertEquals(msisdn, submit.get("msisdn").asString)
        assertEquals(amount, submit.get("amount").asString)
        assertEquals(wallet, run.backend.wallets[MOBILE])
    }

    /** The app as it ships, its config served unchanged: home's top-up shortcut, the wallet listed on the payment screen and paying. */
    @Test
    fun paysATopUpFromTheWalletAndShowsItsInvoice() {
        open()
        pickAmount(1)
        // The payment screen lists the wallet's balance (the served config tags it for payments), its pay action still on the screen.
        run.waitFor(R.id.paymentFragment)
        assertTrue(run.idleUntil { rows(run.screenOf<PaymentFragment>().binding.recycler).any { texts(it).contains("Wallet") } })
        run.payWithChosenBalances()
        assertPaid("9121234567", "20000", 80_000)
    }

    @Test
    fun topsUpAnotherNumberTypedInTheNumbersSheet() {
        open()
        run.tap(run.view(R.id.changeNumberCv))
        val sheet = run.screenOf<TopUpNumbersBSH>()
        sheet.binding.topUpInputLayout.textInput.setText("09351234567")
        run.idleUntil { sheet.binding.confirmButton.isEnabled }
        run.tap(sheet.binding.confirmButton)
        // The typed number's operator (MTN, by its prefix) is taken with its own amounts.
        run.idleUntil { run.text(R.id.phoneNumberInput) == "09351234567" }
        pickAmount(2)
        run.payWithChosenBalances()
        assertPaid("9351234567", "50000", 50_000)
        assertEquals("MTN", run.body("POST", "/topup/recharge/v1.0/wallet").get("mno").asString)
    }

    @Test
    fun aNumberTypedWithItsCountryCodeIsTakenAsTheLocalNumber() {
        open()
        run.tap(run.view(R.id.changeNumberCv))
        val sheet = run.screenOf<TopUpNumbersBSH>()
        "00989351234567".forEach { sheet.binding.topUpInputLayout.textInput.append(it.toString()) }
        assertTrue(run.idleUntil { sheet.binding.confirmButton.isEnabled })
        run.tap(sheet.binding.confirmButton)
        assertTrue(run.idleUntil { run.text(R.id.phoneNumberInput) == "09351234567" })
    }

    @Test
    fun paysACustomAmountTypedOnTheAmountScreen() {
        open()
        pickAmount(3)
        val screen = run.screenOf<TopUpCustomPDPAmountFragment>()
        screen.viewBinding.amountInput.textInput.setText("15000")
        run.press(screen.viewBinding.continueButton)
        run.payWithChosenBalances()
        assertPaid("9121234567", "15000", 85_000)
        assertEquals("MCI", run.body("POST", "/topup/recharge/v1.0/wallet").get("mno").asString)
    }
}
