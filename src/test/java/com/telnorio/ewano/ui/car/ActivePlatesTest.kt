package com.telnorio.ewano.ui.car

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CarWageInquiryBSH
import com.telnorio.ewano.ui.view.NationalCodeCreditInputLayout
import com.telnorio.ewano.util.view.MobileInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import standin.wallet
import org.junit.Test
import org.junit.runner.RunWith

/** Active plates (CylaVan): the plates registered to a national code, once the wage is paid; the fee summary when the inquiry fails. */
@RunWith(AppTestRunner::class)
class ActivePlatesTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun theWageIsPaidAndTheReportListsThePlatesOfTheNationalCode() {
        // The wage sheet leads to the payment; once paid, the inquiry is submitted and confirmed.
        inquire(100_000L) {
            // A national code that fails its check digit opens no wage sheet.
            run.shown<NationalCodeCreditInputLayout>(R.id.nationalCodeInput).textInput.setText("0012345653")
            run.view<MobileInputLayout>(R.id.mobileInput).textInput.setText("09351234567")
            run.press(run.view(R.id.confirmBtn))
            run.idle(1000)
            assertTrue(run.screen().childFragmentManager.fragments.none { it is CarWageInquiryBSH })
        }
        val submitted = run.backend.requests.last { it.method == "POST" && it.path == "/ebinquiries/v1.0/doc" }
        val body = JsonParser.parseString(submitted.body.clone().readUtf8()).asJsonObject
        assertEquals(listOf("0012345652", "PLATE"), listOf("nationalCode", "type").map { body.get(it).asString })

        // Three plates for a code ending in 2 (2 % 3 + 1), each with the national code asked about.
        val list = run.shown<RecyclerView>(R.id.recyclerView)
        run.idleUntil { list.childCount == 3 }
        assertEquals(listOf("10B12810", "10B15621", "19B18432"), rows(list).map { it.findViewById<TextView>(R.id.etPlateNumber)!!.text.toString() })
        assertEquals(List(3) { "0012345652" }, rows(list).map { it.findViewById<TextView>(R.id.tvPlaque)!!.text.toString() })
    }

    @Test
    fun aConfirmThatFailsShowsTheServiceFeeInsteadOfPlates() {
        // The wallet pays the 5,000 wage on the payment screen, but not the 15,000 commission the server takes at the confirm.
        inquire(10_000L)
        run.idleUntil { run.view<View>(R.id.alertText).isShown }
        assertFalse(run.view<View>(R.id.recyclerView).isShown)
        assertEquals(10_000L, run.backend.wallet("09121234567"))
    }

    /** The active plates of 0012345652 asked for with [balance] in the wallet ([first] done on the screen before): the wage paid, the report screen. */
    private fun inquire(balance: Long, first: () -> Unit = {}) {
        run.openPaidService("cylaVan", "Active plates", balance, R.id.cylaVanFragment)
        first()
        run.shown<NationalCodeCreditInputLayout>(R.id.nationalCodeInput).textInput.setText("0012345652")
        run.view<MobileInputLayout>(R.id.mobileInput).textInput.setText("09351234567")
        run.press(run.view(R.id.confirmBtn))
        run.press(run.sheet<CarWageInquiryBSH>().binding.btn)
        run.payWithWallet()
        run.waitFor(R.id.cylaVanReportFragment)
    }
}
