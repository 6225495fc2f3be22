package com.telnorio.ewano.ui.car

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.VehicleViolationBottomSheet
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import com.telnorio.ewano.ui.view.AmountRialView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.addPlate

/** Traffic fines (DraviRex) of a plate: its last inquiry, in tabs by payment state. */
@RunWith(AppTestRunner::class)
class TrafficFinesTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun theLastInquiryOfAPlateListsItsUnpaidFines() {
        val plateId = run.backend.addPlate("09121234567", "12B34567", "Family car", "0012345679")
        run.openFromHome("draviRex", "Traffic fines")
        run.waitFor(R.id.draviRexFragment)
        val plates = run.shown<RecyclerView>(R.id.recyclerView)
        run.idleUntil { plates.childCount == 1 }

        // The plate's sheet: its last inquiry.
        run.tap(plates.getChildAt(0))
        run.tap(run.sheet<VehicleViolationBottomSheet>().requireView().findViewById(R.id.sectionThree)!!)
        run.waitFor(R.id.draviRexLastInquiryContainerFragment)
        assertTrue(run.backend.requests.any { it.path == "/payment/car/violations/v1.0/plate/$plateId/latest" })

        // The not-paid tab lists the plate's two fines (the plate number's last digit 7: 7 % 3 + 1) with their amounts;
        // nothing is paid or failed yet.
        val tabs = run.screen().childFragmentManager.fragments.filterIsInstance<LastInquiryViolationDetailsFragment>()
        val unpaid = tabs.first { it.violationStatus == ViolationPaymentStatus.SUBMITTED }.binding.itemsList
        run.idleUntil { unpaid.childCount == 2 }
        val amounts = rows(unpaid).map { row -> texts(row.findViewById<AmountRialView>(R.id.amountView)!!).first().filter(Char::isDigit).map(Character::getNumericValue).joinToString("") }
        assertEquals(listOf("200000", "300000"), amounts)
        assertTrue(tabs.filter { it.violationStatus != ViolationPaymentStatus.SUBMITTED }.all { it.adapter.itemCount == 0 })
    }
}
