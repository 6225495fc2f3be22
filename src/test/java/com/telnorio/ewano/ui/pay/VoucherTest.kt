/*
 * Redeems gift cards reached by a QR scan from home. Each test registers a card with
 * addGiftCardQr. openSerialSheet scans it, waits for home's VoucherBottomSheet and taps register
 * to reach the serial sheet. The tests check the recharge request, the wallet balance, the refusal
 * message, and which sheet comes back after run.recreate. The card's id, used both to issue a
 * serial and in the recharge path, is the QR text after its last slash.
 */
package com.telnorio.ewano.ui.pay

import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.VoucherBottomSheet
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.home.openQrScanner
import com.telnorio.ewano.ui.home.show
import com.telnorio.ewano.ui.more.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.addGiftCardQr
import standin.home
import standin.issueGiftSerial

/** A gift card: its QR scanned from home, its serial typed in the serial sheet and redeemed into the wallet. */
@RunWith(AppTestRunner::class)
class VoucherTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** Scans the gift card [qr] with the home's QR scanner (its first shortcut) and asks for the card's serial sheet. */
    private fun openSerialSheet(qr: String): EnterVoucherSerialBottomSheet {
        val scanner = run.openQrScanner(MOBILE)
        // Set after the scanner opens, so every balance check starts from 10,000.
        run.backend.wallets[MOBILE] = 10_000
        // show returns whether the scan was taken, and the test requires it.
        assertTrue(scanner.show(qr))
        // After the scan the app returns to home's host, where the card's sheet opens.
        run.waitFor(R.id.homeHostFragment)
        run.idleUntil { run.fragment<VoucherBottomSheet>()?.view != null }
        run.tap(run.fragment<VoucherBottomSheet>()!!.binding.btnRegisterVoucher)
        return run.screenOf<EnterVoucherSerialBottomSheet>()
    }

    @Test
    fun redeemsAGiftCardSerialIntoTheWallet() {
        val qr = run.backend.addGiftCardQr("Nowruz gift", "Charges the wallet")
        // Issues SERIAL worth 50,000 for this card's id only.
        run.backend.issueGiftSerial(qr.substringAfterLast('/'), SERIAL, 50_000)
        val sheet = openSerialSheet(qr)
        assertEquals("Nowruz gift", sheet.binding.tvTitle.text.toString())

        sheet.binding.edtVoucherSerial.textInput.setText(SERIAL)
        run.press(sheet.binding.btnSubmitVoucher)
        // An applied serial closes the sheet; the card's amount is in the wallet.
        assertTrue(run.idleUntil { run.fragment<EnterVoucherSerialBottomSheet>() == null })
        // The serial is sent as code to the recharge path of this card's id.
        assertEquals(SERIAL, run.body("POST", "/voucher/v1.0/recharge/${qr.substringAfterLast('/')}").get("code").asString)
        // 10,000 already in the wallet plus the card's 50,000.
        assertEquals(60_000L, run.backend.wallets[MOBILE])
    }

    @Test
    fun keepsTheSheetOpenForASerialTheCardDidNotIssue() {
        // No serial is issued for this card, so the recharge is refused.
        val qr = run.backend.addGiftCardQr("Nowruz gift", "Charges the wallet")
        val sheet = openSerialSheet(qr)
        sheet.binding.edtVoucherSerial.textInput.setText(SERIAL)
        run.press(sheet.binding.btnSubmitVoucher)
        // Waits until the recharge request has been seen and the submit button's loading animation
        // has stopped, so the checks below see the settled screen.
        assertTrue(run.idleUntil { run.backend.requests.any { it.path?.startsWith("/voucher/v1.0/recharge/") == true } &&
            sheet.binding.btnSubmitVoucher.binding.animationView.visibility != android.view.View.VISIBLE })
        assertTrue(sheet.isAdded)
        assertEquals(10_000L, run.backend.wallets[MOBILE])
        // The user is told why: the message bar shows the served message of the refusal's error code.
        assertTrue(run.idleUntil { texts(run.activity.window.decorView).any { it.id == R.id.singleTextView && it.text.toString() == "Invalid Gift Card Transaction Serial" } })
    }

    @Test
    fun theSerialSheetComesBackWithItsCardWhenTheDeviceTurns() {
        val qr = run.backend.addGiftCardQr("Nowruz gift", "Charges the wallet")
        openSerialSheet(qr)
        // Rebuilds the activity as a device turn does. The serial sheet must come back showing the
        // same card's title.
        run.recreate()
        assertTrue(run.idleUntil { run.fragment<EnterVoucherSerialBottomSheet>()?.view != null })
        assertEquals("Nowruz gift", run.fragment<EnterVoucherSerialBottomSheet>()!!.binding.tvTitle.text.toString())
    }

    @Test
    fun showsAGiftCardThatNamesNoColour() {
        val qr = run.backend.addGiftCardQr("Nowruz gift", "Charges the wallet")
        run.backend.home.giftCards.computeIfPresent(qr.substringAfter("https://")) { _, card -> card + ("color" to "") }
        assertEquals("Nowruz gift", openSerialSheet(qr).binding.tvTitle.text.toString())
    }

    @Test
    fun aGiftCardSheetBackWithoutItsCardOnlyClosesOnRegister() {
        showGiftCardSheet()
        run.recreate()
        // After the rebuild the card sheet is showing again, but without its card.
        assertTrue(run.idleUntil { run.fragment<VoucherBottomSheet>()?.dialog?.isShowing == true })
        run.tap(run.fragment<VoucherBottomSheet>()!!.binding.btnRegisterVoucher)
        // Register then only closes the sheet, and no serial sheet opens.
        assertTrue(run.idleUntil { run.fragment<VoucherBottomSheet>() == null })
        assertNull(run.fragment<EnterVoucherSerialBottomSheet>())
    }

    /** Scans a gift card's QR code with the home's QR scanner; home shows the card's sheet. */
    private fun showGiftCardSheet() {
        assertTrue(run.openQrScanner(MOBILE).show(run.backend.addGiftCardQr("Nowruz gift", "Charges the wallet")))
        run.waitFor(R.id.homeHostFragment)
        assertTrue(run.idleUntil { run.fragment<VoucherBottomSheet>()?.view != null })
    }

    private companion object {
        const val SERIAL = "ABCD1234EFGH5678IJKL"
    }
}
