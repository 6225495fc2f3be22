package com.telnorio.ewano.ui.car

import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.VehicleViolationBottomSheet
import com.telnorio.ewano.util.view.BillNumberInput
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.issueBill
import standin.wallet

/** The BelviNia bill: a traffic fine's bill, by its bill and payment numbers, paid from the wallet. */
@RunWith(AppTestRunner::class)
class BelviNiaBillTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aFinesBillIsSubmittedPaidFromTheWalletAndItsInvoiceOpens() {
        run.backend.issueBill("1234567124", 150_000L)
        // The plates screen, the plate's sheet: pay a bill.
        val (_, plates) = run.openPlates(1_000_000L, "12B34567")
        run.tap(plates.getChildAt(0))
        run.tap(run.sheet<VehicleViolationBottomSheet>().requireView().findViewById(R.id.sectionTwo)!!)

        // A bill number shorter than the served minimum is not submitted.
        run.waitFor(R.id.belviNiaBillFragment)
        run.shown<BillNumberInput>(R.id.bill_number_input).textInput.setText("12345")
        run.view<BillNumberInput>(R.id.payment_number_input).textInput.setText("15000")
        run.press(run.view<LoadingButton>(R.id.bill_confirm_button))
        run.idle(1000)
        assertTrue(run.backend.requests.none { it.path == "/payment/bill/v1.0/wallet/submit" })

        // The bill and payment numbers; the bill's amount comes from the server.
        run.view<BillNumberInput>(R.id.bill_number_input).textInput.setText("1234567124")
        run.view<BillNumberInput>(R.id.payment_number_input).textInput.setText("15000")
        run.press(run.view<LoadingButton>(R.id.bill_confirm_button))
        run.payWithWallet()

        // The paid bill is confirmed with the balances used and its invoice opens.
        run.waitFor(R.id.invoiceFragment)
        val submitted = run.backend.requests.last { it.method == "POST" && it.path == "/payment/bill/v1.0/wallet/submit" }
        assertEquals("1234567124", JsonParser.parseString(submitted.body.clone().readUtf8()).asJsonObject.get("billId").asString)
        assertEquals(850_000L, run.backend.wallet("09121234567"))
    }
}
