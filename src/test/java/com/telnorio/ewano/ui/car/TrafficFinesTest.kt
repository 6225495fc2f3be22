package com.telnorio.ewano.ui.car

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.AggregateInquiryBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.VehicleViolationBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.VehicleViolationInquiryBSH
import com.telnorio.ewano.ui.bottom_sheet.ViolationPhotoDialog
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryFragment
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import com.telnorio.ewano.ui.pay.text
import com.telnorio.ewano.ui.view.AmountRialView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.finesPaid
import standin.wallet

/** Traffic fines (DraviRex) of a plate: its last inquiry, in tabs by payment state, its details, all its fines at once, a fine's photo, and paying its fines from the wallet with their invoices. */
@RunWith(AppTestRunner::class)
class TrafficFinesTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun theLastInquiryOfAPlateListsItsUnpaidFinesAndPaysTheCheckedOnesFromTheWallet() {
        val (plateId, plates) = run.openPlates(1_000_000L, "12B34567")
        val unpaid = openLastInquiry(plates)
        assertTrue(run.backend.requests.any { it.path == "/payment/car/violations/v1.0/plate/$plateId/latest" })

        // The not-paid tab lists the plate's two fines (the plate number's last digit 7: 7 % 3 + 1) with their amounts;
        // nothing is paid or failed yet.
        val tabs = run.screen().childFragmentManager.fragments.filterIsInstance<LastInquiryViolationDetailsFragment>()
        val amounts = rows(unpaid).map { row -> amount(row.findViewById(R.id.amountView)!!) }
        assertEquals(listOf("200000", "300000"), amounts)
        assertTrue(tabs.filter { it.violationStatus != ViolationPaymentStatus.SUBMITTED }.all { it.adapter.itemCount == 0 })

        // Nothing checked leaves the pay button disabled; both fines checked make 500,000 to pay.
        val submitted = tabs.first { it.violationStatus == ViolationPaymentStatus.SUBMITTED }
        assertFalse(submitted.binding.payButton.binding.primaryButton.isEnabled)
        rows(unpaid).forEach { run.tap(it.findViewById(R.id.selectCheckbox)!!) }
        run.idleUntil { submitted.binding.payButton.binding.primaryButton.isEnabled }
        assertEquals("2", submitted.binding.selectedCountTv.text.trim())
        run.press(submitted.binding.payButton)

        // The payment screen: paid from the wallet.
        run.payWithWallet()

        // Back on the last inquiry, each checked fine is paid from the wallet and its row shows it pending.
        run.waitFor(R.id.draviRexLastInquiryContainerFragment)
        run.idleUntil { run.backend.requests.count { it.method == "PUT" && it.path!!.startsWith("/payment/car/violations/v1.0/") } == 2 }
        val paid = run.backend.requests.filter { it.method == "PUT" && it.path!!.startsWith("/payment/car/violations/v1.0/") }
        assertEquals(setOf("$plateId-0", "$plateId-1"), paid.map { it.requestUrl!!.pathSegments.last() }.toSet())
        assertEquals(500_000L, run.backend.wallet("09121234567"))
        val list = run.screen().childFragmentManager.fragments.filterIsInstance<LastInquiryViolationDetailsFragment>()
            .first { it.violationStatus == ViolationPaymentStatus.SUBMITTED }.binding.itemsList
        run.idleUntil { rows(list).count { texts(it).contains(run.app.getString(R.string.pending)) } == 2 }
        assertEquals(2, rows(list).count { texts(it).contains(run.app.getString(R.string.pending)) })

        // A paid fine's row opens its payment's invoice, asked under the fine's id.
        run.tap(rows(list)[1].findViewById(R.id.showExtraInfo)!!)
        assertInvoice("Traffic fine 12B34567", "$plateId-1")
    }

    @Test
    fun selectAllChecksEveryUnpaidFineAndUncheckingOneLeavesTheOtherToPay() {
        val (_, plates) = run.openPlates(1_000_000L, "12B34567")
        val unpaid = openLastInquiry(plates)
        val submitted = run.screen().childFragmentManager.fragments.filterIsInstance<LastInquiryViolationDetailsFragment>()
            .first { it.violationStatus == ViolationPaymentStatus.SUBMITTED }
        // A finger on select all: both fines checked, the pay button enabled.
        val box = submitted.binding.selectAllCheckbox
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { box.dispatchTouchEvent(MotionEvent.obtain(now, now, it, 1f, 1f, 0)) }
        run.idleUntil { submitted.binding.payButton.binding.primaryButton.isEnabled }
        assertEquals("2", submitted.binding.selectedCountTv.text.trim())
        // One fine unchecked: the other stays checked and can still be paid.
        run.tap(rows(unpaid)[0].findViewById(R.id.selectCheckbox)!!)
        run.idle(1000)
        assertEquals("1", submitted.binding.selectedCountTv.text.trim())
        assertTrue(submitted.binding.payButton.binding.primaryButton.isEnabled)
    }

    @Test
    fun aFineWithAPhotoShowsItFromTheLastInquiry() {
        val (plateId, plates) = run.openPlates(1_000_000L, "12B34567")
        val unpaid = openLastInquiry(plates)

        // The first fine has a photo (the second has none): it opens in the photo dialog with the fine's type and place.
        assertFalse(rows(unpaid)[1].findViewById<android.view.View>(R.id.showExtraInfo)!!.isShown)
        run.tap(rows(unpaid)[0].findViewById(R.id.showExtraInfo)!!)
        assertEquals(listOf("PARKING", "Road 2"), listOf(R.id.description, R.id.address).map { photo().findViewById<android.widget.TextView>(it)!!.text.toString() })
        assertTrue(run.backend.requests.any { it.path!!.startsWith("/payment/car/violations/v1.0/plate/$plateId/image/$plateId-0") })
    }

    @Test
    fun theViolationDetailsInquiryIsPaidForAndListsTheFinesAndPaysOnlyTheCheckedOnes() {
        val (plateId, plates) = run.openPlates(1_000_000L, "12B34568")

        // The plate's sheet: the violation details inquiry, its wage paid on the payment screen.
        run.tap(plates.getChildAt(0))
        run.tap(run.sheet<VehicleViolationBottomSheet>().requireView().findViewById(R.id.sectionFour)!!)
        run.press(run.sheet<VehicleViolationInquiryBSH>().requireView().findViewById(R.id.button)!!)
        run.payWithWallet()

        // The paid inquiry asks the plate's violations (for its owner's number) and lists them to pay: three for a
        // plate number ending in 8 (8 % 3 + 1).
        run.waitFor(R.id.draviRexPLPFragment)
        val asked = run.backend.requests.last { it.method == "GET" && it.path!!.startsWith("/payment/car/violations/v1.0/plate/$plateId?") }
        assertEquals("09121234567", asked.getHeader("msisdn"))
        val list = run.shown<RecyclerView>(R.id.itemsList)
        run.idleUntil { list.childCount == 3 }
        assertEquals(3, list.childCount)

        // The first fine's photo opens in the photo dialog, closed again with its button.
        run.tap(rows(list)[0].findViewById(R.id.showExtraInfo)!!)
        assertEquals("Road 2", photo().findViewById<android.widget.TextView>(R.id.address)!!.text.toString())
        run.tap(photo().findViewById(R.id.button)!!)
        run.idleUntil { run.fragment<ViolationPhotoDialog>() == null }

        // Only the second fine checked (300,000 of 200,000, 300,000 and 400,000): the payment asks that one's amount,
        // and only that fine is paid from the wallet.
        run.tap(rows(list)[1].findViewById(R.id.selectCheckbox)!!)
        run.press(run.view(R.id.payButton))
        run.payWithWallet()
        run.idleUntil { run.backend.requests.any { it.method == "PUT" && it.path!!.startsWith("/payment/car/violations/v1.0/") } }
        val paid = run.backend.requests.filter { it.method == "PUT" && it.path!!.startsWith("/payment/car/violations/v1.0/") }
        assertEquals(listOf("$plateId-1"), paid.map { it.requestUrl!!.pathSegments.last() })
        assertEquals(1_000_000L - 300_000L, run.backend.wallet("09121234567"))
    }

    @Test
    fun theAllInquiryIsPaidForAndPaysAllThePlatesUnpaidFinesAtOnce() {
        val (plateId, plates) = run.openPlates(1_000_000L, "12B34567")

        // The all-fines inquiry (its wage paid) shows the sum of the plate's two unpaid fines (200,000 and 300,000).
        val screen = openAllInquiry(plates)
        run.idleUntil { screen.binding.purchaseContainer.isShown }
        assertEquals("500000", amount(screen.binding.sumOfViolationsValue))

        // Paying all: the plate's all-fines entry paid from the wallet, its two fines with it.
        run.press(screen.binding.payAllButton)
        run.payWithWallet()
        run.idleUntil { run.backend.requests.any { it.method == "PUT" && it.path!!.startsWith("/payment/car/violations/v1.0/") } }
        assertEquals("$plateId-all", run.backend.requests.last { it.method == "PUT" }.requestUrl!!.pathSegments.last())
        assertEquals(500_000L, run.backend.wallet("09121234567"))

        // The payment's invoice, asked under the all-fines entry's id.
        assertInvoice("Traffic fines 12B34567", "$plateId-all")
    }

    @Test
    fun theAllInquiryOfAPlateWithNothingUnpaidOffersTheLastInquiryInsteadOfPaying() {
        val (plateId, plates) = run.openPlates(1_000_000L, "12B34567")
        run.backend.finesPaid(plateId)
        val screen = openAllInquiry(plates)

        // No debt: the purchase area hidden, its button leads to the plate's last inquiry.
        run.idleUntil { screen.binding.withoutDeptTv.isShown }
        assertFalse(screen.binding.purchaseContainer.isShown)
        run.press(screen.binding.payButton)
        run.waitFor(R.id.draviRexLastInquiryContainerFragment)
    }

    @Test
    fun theAllFinesSheetComesBackWhenTheDeviceTurns() {
        val (_, plates) = run.openPlates(1_000_000L, "12B34567")
        run.tap(plates.getChildAt(0))
        run.tap(run.sheet<VehicleViolationBottomSheet>().requireView().findViewById(R.id.sectionOne)!!)
        run.sheet<AggregateInquiryBottomSheet>()
        run.recreate()
        assertTrue(run.sheet<AggregateInquiryBottomSheet>().dialog!!.isShowing)
    }

    /** The plate's sheet: its last inquiry; the not-paid tab's list, once it shows the plate's fines. */
    /** The invoice screen shows [title], asked for the transaction [transactionId]. */
    private fun assertInvoice(title: String, transactionId: String) {
        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals(title, run.text(R.id.titleText))
        assertTrue(run.backend.requests.any { it.method == "GET" && it.path!!.startsWith("/account/v1.3/transaction/$transactionId") })
    }

    private fun openLastInquiry(plates: RecyclerView): RecyclerView {
        run.tap(plates.getChildAt(0))
        run.tap(run.sheet<VehicleViolationBottomSheet>().requireView().findViewById(R.id.sectionThree)!!)
        run.waitFor(R.id.draviRexLastInquiryContainerFragment)
        val unpaid = run.screen().childFragmentManager.fragments.filterIsInstance<LastInquiryViolationDetailsFragment>()
            .first { it.violationStatus == ViolationPaymentStatus.SUBMITTED }.binding.itemsList
        run.idleUntil { unpaid.childCount == 2 }
        return unpaid
    }

    /** The plate's sheet: the all-fines inquiry, its wage paid on the payment screen; the all inquiry screen. */
    private fun openAllInquiry(plates: RecyclerView): DraviRexAllInquiryFragment {
        run.tap(plates.getChildAt(0))
        run.tap(run.sheet<VehicleViolationBottomSheet>().requireView().findViewById(R.id.sectionOne)!!)
        run.press(run.sheet<AggregateInquiryBottomSheet>().binding.actionButton)
        run.payWithWallet()
        run.waitFor(R.id.draviRexAllInquiryFragment)
        return run.screen() as DraviRexAllInquiryFragment
    }

    /** The photo dialog's view, once it shows. */
    private fun photo(): android.view.View {
        run.idleUntil { run.fragment<ViolationPhotoDialog>()?.view != null }
        return run.fragment<ViolationPhotoDialog>()!!.requireView()
    }

    /** The amount an amount view shows, in Latin digits (the screens show Persian ones). */
    private fun amount(view: AmountRialView) = texts(view).first().filter(Char::isDigit).map(Character::getNumericValue).joinToString("")
}
