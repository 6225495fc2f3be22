package com.telnorio.ewano.ui.home

import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.bottom_sheet.GalnoDexConfirmationBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSH
import com.telnorio.ewano.ui.bottom_sheet.VoucherBottomSheet
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import com.telnorio.ewano.ui.more.texts
import com.telnorio.ewano.ui.pay.payWithChosenBalances
import com.telnorio.ewano.ui.pay.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.addGiftCardQr
import standin.addMerchantQr
import standin.addThirdPartyQr
import standin.setNationalCode

/** The QR scanner, opened from the home grid; the code-scanner stand-in hands it camera frames that zxing decodes. */
@RunWith(AppTestRunner::class)
class QrScannerTest {
    private val run = AppRun()
    private val mobile = "09121234567"

    @After
    fun tearDown() = run.stop()

    private fun openScanner(): QrScannerFragment {
        run.backend.setNationalCode(mobile, "0012345678")
        return run.openQrScanner(mobile)
    }

    @Test
    fun aScannedMerchantCodeShowsTheMerchantAndPayingItTakesItsAmountFromTheWalletAndShowsItsInvoice() {
        run.backend.wallets[mobile] = 500_000L
        val qr = run.backend.addMerchantQr("Cafe Naderi", 120_000L)
        val scanner = openScanner()

        assertTrue(scanner.show(qr))
        assertTrue(run.idleUntil { run.fragment<PosQrBSH>()?.binding != null })
        val sheet = run.fragment<PosQrBSH>()!!
        assertEquals("Cafe Naderi", sheet.binding!!.titleText.text.toString())
        val inquiry = run.backend.requests.single { it.path == "/payment/qr/v1.1/inquiry" }.body.clone().readUtf8()
        assertEquals(qr, com.google.gson.JsonParser.parseString(inquiry).asJsonObject.get("qr").asString)

        // The merchant's code fixes the amount: paying opens the payment of that amount.
        run.tap(sheet.binding!!.btnPayment)
        run.waitFor(R.id.paymentFragment)
        val payment = run.nav.currentBackStackEntry!!.arguments!!.getParcelable<PaymentModelEntity>("paymentModel")!!
        assertEquals(120_000L, payment.amount)

        // Paid from the wallet: the code is submitted and confirmed, the wallet goes down by the amount and the
        // payment's invoice (asked under the submit's id) shows the merchant and the amount.
        run.payWithChosenBalances()
        run.waitFor(R.id.invoiceFragment)
        assertTrue(run.idleUntil { texts(run.view(R.id.rvDetails)).map { it.text.toString() }.containsAll(listOf("Cafe Naderi", "120000".getMoneyFormat())) })
        assertEquals(qr, run.backend.requests.single { it.path == "/payment/qr/v1.0/submit" }.body.clone().readUtf8().let {
            com.google.gson.JsonParser.parseString(it).asJsonObject.get("qr").asString })
        assertEquals(380_000L, run.backend.wallets[mobile])
    }

    @Test
    fun anAmountTypedBelowTheTerminalsMinimumIsRefusedOnTheSheet() {
        val qr = run.backend.addMerchantQr("Cafe Naderi", null)
        run.config = {
            it.getAsJsonObject("configuration").getAsJsonObject("coreServices").getAsJsonObject("qrScanner").getAsJsonObject("config").add("paymentTerminals",
                com.google.gson.JsonParser.parseString("""[{"type":"POS","minAmount":10000,"maxAmount":5000000,"stepAmount":1000,"minAmountError":"at least 10,000","maxAmountError":"at most 5,000,000","stepAmountError":""}]"""))
        }
        val scanner = openScanner()

        assertTrue(scanner.show(qr))
        assertTrue(run.idleUntil { run.fragment<PosQrBSH>()?.binding != null })
        val sheet = run.fragment<PosQrBSH>()!!
        run.idle(300)
        // The code leaves the amount to the payer; the served terminal takes no less than 10,000.
        sheet.binding!!.amountInput.setText("5000")
        assertEquals("at least 10,000", sheet.binding!!.amountInput.errorText.text.toString())
        run.tap(sheet.binding!!.btnPayment)
        run.idle(500)
        assertEquals(R.id.qrScannerFragment, run.nav.currentDestination!!.id)
    }

    @Test
    fun aCodeThatIsNoMerchantsIsRefusedAndScanningGoesOn() {
        val scanner = openScanner()

        assertTrue(scanner.show("POS-QR:terminal=99999999"))
        assertTrue(run.idleUntil { run.backend.requests.any { it.path == "/payment/qr/v1.1/inquiry" } })
        // The message bar shows the served message of the refusal's error code.
        assertTrue(run.idleUntil { texts(run.activity.window.decorView).any { it.id == R.id.singleTextView && it.text.toString() == "unknown QR code" } })
        assertTrue(run.idleUntil { scanner.scanner!!.isStarted })
        assertNull(run.fragment<PosQrBSH>())
        assertEquals(R.id.qrScannerFragment, run.nav.currentDestination!!.id)
    }

    @Test
    fun aScannedBillCodeGoesBackHomeWhichOpensTheBillOfItsId() {
        val scanner = openScanner()

        // A bill's code is 26 digits: its bill id (13) and payment id (13).
        assertTrue(scanner.show("1234567890123" + "0000012345678"))
        run.waitFor(R.id.serviceBillFragment)
        assertEquals("1234567890123", run.nav.currentBackStackEntry!!.arguments!!.getString("billId"))
        assertTrue(run.backend.requests.none { it.path == "/payment/qr/v1.1/inquiry" })
    }

    @Test
    fun aScannedGiftCardCodeGoesBackHomeWhichShowsTheGiftCard() {
        val qr = run.backend.addGiftCardQr("Nowruz gift", "Charges the wallet")
        val scanner = openScanner()

        assertTrue(scanner.show(qr))
        run.waitFor(R.id.homeHostFragment)
        assertTrue(run.idleUntil { run.fragment<VoucherBottomSheet>()?.view != null })
        val sheet = run.fragment<VoucherBottomSheet>()!!.requireView()
        assertEquals("Nowruz gift", sheet.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun aScannedThirdPartyCodeGoesBackHomeWhichConfirmsTheOrderPaysItFromTheWalletAndShowsItsInvoice() {
        run.backend.wallets[mobile] = 300_000L
        val qr = run.backend.addThirdPartyQr(mobile, "Taxi Co", "Taxi Co Tehran", 85_000L)
        val scanner = openScanner()

        // The code goes back home, which looks the order up and asks to confirm it beside the wallet's balance.
        assertTrue(scanner.show(qr))
        run.waitFor(R.id.homeHostFragment)
        assertTrue(run.idleUntil { run.fragment<GalnoDexConfirmationBottomSheet>()?.view != null })
        val sheet = run.fragment<GalnoDexConfirmationBottomSheet>()!!.requireView()
        assertEquals(qr, run.backend.requests.single { it.path!!.startsWith("/mp/v1.0/order/thirdparty/qr") }.requestUrl!!.queryParameter("qrdata"))
        assertEquals("Taxi Co", texts(sheet).single { it.id == R.id.providerName }.text.toString())
        assertEquals("Taxi Co Tehran", texts(sheet).single { it.id == R.id.billName }.text.toString())

        // Confirming opens the third-party payment of the order's amount.
        run.tap(sheet.findViewById(R.id.btnConfirm)!!)
        run.waitFor(R.id.paymentFragment)
        val payment = run.nav.currentBackStackEntry!!.arguments!!.getParcelable<PaymentModelEntity>("paymentModel")!!
        assertEquals(PaymentType.THIRD_PARTY_QR, payment.paymentType)
        assertEquals(85_000L, payment.amount)

        // Paying goes home, which pays the order with the balances chosen and opens its invoice.
        run.payWithChosenBalances()
        run.waitFor(R.id.invoiceFragment)
        assertEquals(215_000L, run.backend.wallets[mobile])
        assertTrue(run.idleUntil { run.text(R.id.titleText) == "Payment to Taxi Co" })
        assertTrue(run.idleUntil { texts(run.view(R.id.rvDetails)).any { it.text.toString() == "85000".getMoneyFormat() } })
    }
}

/** Home with the QR scanner as the first shortcut (beside the run's own config changes), for [mobile]; its tap opens the scanner, whose camera preview runs. */
internal fun AppRun.openQrScanner(mobile: String): QrScannerFragment {
    val before = config
    config = {
        before?.invoke(it)
        it.getAsJsonObject("pages").getAsJsonObject("home").getAsJsonArray("shortcuts").set(0, JsonObject().apply {
            addProperty("title", "Scan"); addProperty("code", "qrScanner"); addProperty("activeImageUrl", ""); addProperty("inactiveImageUrl", "")
        })
    }
    loggedIn(mobile)
    assertTrue(idleUntil { texts(activity.window.decorView).any { it.text.toString() == "Scan" } })
    var item: android.view.View = texts(activity.window.decorView).first { it.text.toString() == "Scan" }
    while (item.id != R.id.parent) item = item.parent as android.view.View
    tap(item)
    waitFor(R.id.qrScannerFragment)
    assertTrue(idleUntil { fragment<QrScannerFragment>()?.scanner?.isStarted == true })
    return fragment<QrScannerFragment>()!!
}

/** Shows the camera a QR code of [text]: a frame's luminance plane, dark modules on a light ground. */
internal fun QrScannerFragment.show(text: String): Boolean {
    val size = 240
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
    val frame = ByteArray(size * size) { if (matrix.get(it % size, it / size)) 0 else 255.toByte() }
    return scanner!!.decodeFrame(frame, size, size)
}
