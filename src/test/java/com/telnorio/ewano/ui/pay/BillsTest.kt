package com.telnorio.ewano.ui.pay

import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.car.shown
import com.telnorio.ewano.util.view.BillNumberInput
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import standin.issueBill
import standin.issueOperatorBill
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment

/** Bills: a service bill looked up by its id, an operator bill by its mobile number, each paid from the wallet. */
@RunWith(AppTestRunner::class)
class BillsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun paysAServiceBillFoundByItsIdFromTheWalletAndShowsItsInvoice() {
        // An electricity bill (its next-to-last digit 2), its last digit the check digit.
        run.backend.issueBill(BILL_ID, 150_000)
        run.openPayService("serviceBill", "Service bill", 200_000)
        run.waitFor(R.id.serviceBillFragment)
        run.shown<BillNumberInput>(R.id.et_bill_number).setText(BILL_ID)
        run.press(run.view<LoadingButton>(R.id.confirmButton))
        run.waitFor(R.id.serviceBillPDPFragment)
        run.press(run.shown<LoadingButton>(R.id.payButton))
        run.payWithChosenBalances()

        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Electricity bill $BILL_ID", run.text(R.id.titleText))
        assertEquals(BILL_ID, run.body("POST", "/payment/bill/v1.0/wallet/submit").get("billId").asString)
        assertEquals(50_000L, run.backend.wallets[MOBILE])
    }

    @Test
    fun paysAnOperatorBillFoundByItsNumberFromTheWalletAndShowsItsInvoice() {
        run.backend.issueOperatorBill(MOBILE, MOBILE_BILL_ID, 120_000)
        run.openPayService("operatorBill", "Operator bill", 200_000)
        run.waitFor(R.id.operatorBillFragment)
        val screen = run.screenOf<OperatorBillFragment>()
        screen.binding.phoneInput.textInput.setText(MOBILE)
        run.press(screen.binding.btnInquiry)
        run.waitFor(R.id.operatorBillPDPFragment)
        run.press(run.shown<LoadingButton>(R.id.btnContinue))
        run.payWithChosenBalances()

        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Mobile bill $MOBILE_BILL_ID", run.text(R.id.titleText))
        assertEquals(MOBILE_BILL_ID, run.body("POST", "/payment/bill/v1.0/wallet/submit").get("billId").asString)
        assertEquals(80_000L, run.backend.wallets[MOBILE])
    }

    private companion object {
        const val BILL_ID = "1234567890125"
        // A mobile bill (its next-to-last digit 5).
        const val MOBILE_BILL_ID = "1234567890150"
    }
}
