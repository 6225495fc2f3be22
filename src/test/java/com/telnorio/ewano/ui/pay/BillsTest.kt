package com.telnorio.ewano.ui.pay

import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.car.shown
import com.telnorio.ewano.util.view.BillNumberInput
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import android.view.View
import android.widget.TextView
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillOptionsBSH
import com.telnorio.ewano.ui.bottom_sheet.isLoading
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.issueBill
import standin.issueOperatorBill
import standin.offline
import standin.dropsMidAnswer
import standin.paidOperatorBill
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment

/** Bills: a service bill looked up by its id, an operator bill by its mobile number (typed or from the history; final or mid-term), each paid from the wallet. */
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
        val id = run.shown<BillNumberInput>(R.id.et_bill_number)
        val inquiry = run.view<LoadingButton>(R.id.btn_inquiry)
        // An id of 5 digits is no bill id: the inquiry button stays disabled.
        id.setText("12345")
        run.idle(300)
        assertFalse(inquiry.binding.primaryButton.isEnabled)
        id.setText(BILL_ID)
        run.press(inquiry)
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
    fun aServiceBillWhoseSubmitFailsStopsLoadingOnItsPrePayment() {
        run.backend.issueBill(BILL_ID, 150_000)
        run.openPayService("serviceBill", "Service bill", 200_000)
        run.waitFor(R.id.serviceBillFragment)
        run.shown<BillNumberInput>(R.id.et_bill_number).setText(BILL_ID)
        run.press(run.view<LoadingButton>(R.id.btn_inquiry))
        run.waitFor(R.id.serviceBillPDPFragment)
        run.press(run.shown<LoadingButton>(R.id.payButton))
        // The connection drops while the bill's submit is answered: the submit fails.
        run.payWithChosenBalances { run.backend.dropsMidAnswer = true }
        run.waitFor(R.id.serviceBillPDPFragment)
        assertTrue(run.idleUntil { run.backend.requests.any { it.path == "/payment/bill/v1.0/wallet/submit" } })
        val screen = run.screenOf<ServiceBillPDPFragment>()
        assertTrue(run.idleUntil { !screen.binding.loading.root.isShown })
    }

    /** The operator bill screen, 200,000 in the wallet. */
    private fun openOperatorBill(): OperatorBillFragment {
        run.openPayService("operatorBill", "Operator bill", 200_000)
        run.waitFor(R.id.operatorBillFragment)
        return run.screenOf<OperatorBillFragment>()
    }

    /** On the pre-payment of a bill looked up: continue, pay from the wallet; its invoice. */
    private fun payTheBillLookedUp() {
        run.waitFor(R.id.operatorBillPDPFragment)
        run.press(run.shown<LoadingButton>(R.id.btnContinue))
        run.payWithChosenBalances()
        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
    }

    /** The operator bill of the user's number, looked up by the number typed, paid from the wallet; its invoice. */
    private fun payTheBillOfMyNumber() {
        val screen = openOperatorBill()
        screen.binding.phoneInput.textInput.setText(MOBILE)
        run.press(screen.binding.btnInquiry)
        payTheBillLookedUp()
    }

    @Test
    fun paysAnOperatorBillFoundByItsNumberFromTheWalletAndShowsItsInvoice() {
        run.backend.issueOperatorBill(MOBILE, MOBILE_BILL_ID, 120_000)
        payTheBillOfMyNumber()
        assertEquals("Mobile bill $MOBILE_BILL_ID", run.text(R.id.titleText))
        assertEquals(MOBILE_BILL_ID, run.body("POST", "/payment/bill/v1.0/wallet/submit").get("billId").asString)
        assertEquals(80_000L, run.backend.wallets[MOBILE])
    }

    @Test
    fun paysTheMidTermBillOfANumberThatHasNoFinalBill() {
        // The period's use so far: the pre-payment takes the mid-term bill, its id and pay id.
        run.backend.issueOperatorBill(MOBILE, MOBILE_BILL_ID, 45_000, midTerm = true)
        payTheBillOfMyNumber()
        assertEquals("Mobile bill $MOBILE_BILL_ID", run.text(R.id.titleText))
        val submit = run.body("POST", "/payment/bill/v1.0/wallet/submit")
        assertEquals(MOBILE_BILL_ID, submit.get("billId").asString)
        assertEquals("4500", submit.get("payId").asString)
        assertEquals(155_000L, run.backend.wallets[MOBILE])
    }

    @Test
    fun paysTheNewBillOfANumberPickedFromTheBillHistory() {
        // A bill of the user's number paid before is in the history; the number has a new bill.
        run.backend.paidOperatorBill(MOBILE, "1234567890050", 90_000)
        run.backend.issueOperatorBill(MOBILE, MOBILE_BILL_ID, 120_000)
        val rows = openOperatorBill().binding.rvBills
        run.idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(MOBILE, row.findViewById<TextView>(R.id.title)!!.text.toString())
        // The row's options: its inquiry looks the number's bill up, and the pre-payment knows it came from the history.
        app.helpers.lastClickTime = 0L
        run.tap(row.findViewById<View>(R.id.ivBillDetails)!!)
        run.idleUntil { run.fragment<GeneralBillOptionsBSH>()?.view != null }
        app.helpers.lastClickTime = 0L
        run.tap(run.fragment<GeneralBillOptionsBSH>()!!.requireView().findViewById<View>(R.id.clInquiryBill)!!)
        run.waitFor(R.id.operatorBillPDPFragment)
        assertTrue(run.nav.currentBackStackEntry!!.arguments!!.getBoolean("isFromHistory"))
        payTheBillLookedUp()
        assertEquals("Mobile bill $MOBILE_BILL_ID", run.text(R.id.titleText))
        assertEquals(80_000L, run.backend.wallets[MOBILE])
    }

    @Test
    fun aBillTitleEditThatFailsKeepsTheEditSheetOpenWithItsTitle() {
        run.backend.paidOperatorBill(MOBILE, "1234567890050", 90_000)
        val rows = openOperatorBill().binding.rvBills
        run.idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        app.helpers.lastClickTime = 0L
        run.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivBillDetails)!!)
        run.idleUntil { run.fragment<GeneralBillOptionsBSH>()?.view != null }
        app.helpers.lastClickTime = 0L
        run.tap(run.fragment<GeneralBillOptionsBSH>()!!.requireView().findViewById<View>(R.id.clEditBill)!!)
        run.idleUntil { run.fragment<GeneralBillEditBSH>()?.view != null }
        val sheet = run.fragment<GeneralBillEditBSH>()!!
        sheet.binding.input.textInput.setText("My line")
        // Saved without network: the edit fails, and the sheet stays open with the title to try again.
        run.backend.offline = true
        run.press(sheet.binding.button)
        assertTrue(run.idleUntil { run.backend.requests.any { it.path.orEmpty().endsWith("/description") } })
        assertTrue(run.idleUntil { !sheet.binding.button.isLoading })
        assertTrue(sheet.isAdded)
        assertEquals("My line", sheet.binding.input.value)
    }

    private companion object {
        const val BILL_ID = "1234567890125"
        // A mobile bill (its next-to-last digit 5).
        const val MOBILE_BILL_ID = "1234567890150"
    }
}
