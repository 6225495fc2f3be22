package com.telnorio.ewano.ui.car

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.NationalCodeCreditInputLayout
import com.telnorio.ewano.util.view.MobileInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import standin.wallet

/** Driving licence status: the licences that a national code holds, asked for its owner's mobile and paid from the wallet. */
@RunWith(AppTestRunner::class)
class DrivingLicenceTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** A wallet holding [balance]: the licences of 0012345679 asked for the owner 09351234567. */
    private fun ask(balance: Long) {
        run.backend.wallet("09121234567", balance)
        run.openFromHome("drivingLicense", "Driving licence")
        run.waitFor(R.id.drivingLicenseFragment)
        run.shown<NationalCodeCreditInputLayout>(R.id.nationalCodeInput).textInput.setText("0012345679")
        run.view<MobileInputLayout>(R.id.mobileInput).textInput.setText("09351234567")
        run.press(run.view(R.id.confirmBtn))
    }

    @Test
    fun theLicencesOfANationalCodeAreAskedPaidForAndListedInTheReport() {
        ask(100_000L)

        // The inquiry is submitted for the national code, then confirmed for the owner's number (sent without its
        // leading 0): its fee
        // (5,000 for each unit of 1 + the code's last digit % 3) comes from the wallet.
        run.waitFor(R.id.drivingLicenseReportFragment)
        val submitted = run.backend.requests.last { it.method == "POST" && it.path == "/ebinquiries/v1.0/doc" }
        val body = JsonParser.parseString(submitted.body.clone().readUtf8()).asJsonObject
        assertEquals(listOf("0012345679", "9351234567", "DRIVING_LICENSE"), listOf("nationalCode", "msisdn", "type").map { body.get(it).asString })
        val confirmed = run.backend.requests.last { it.method == "PUT" && it.path!!.endsWith("/confirm") }
        assertEquals("9351234567", confirmed.getHeader("msisdn"))
        assertEquals(95_000L, run.backend.wallet("09121234567"))

        // The report lists the two licences found (the code's last digit odd), each with the national code asked about.
        val list = run.shown<RecyclerView>(R.id.recyclerView)
        run.idleUntil { list.childCount == 2 }
        assertEquals(listOf("Grade 2", "Motorcycle"), rows(list).map { texts(it).first() })
        assertEquals(listOf("0012345679", "0012345679"), rows(list).map { texts(it).last() })
    }

    @Test
    fun aFeeTheWalletCannotPayLeavesTheReportWithoutLicences() {
        ask(1_000L)

        // The confirm is refused (the fee is 5,000): the report opens without a result, its list hidden.
        run.waitFor(R.id.drivingLicenseReportFragment)
        val code = run.shown<TextView>(R.id.nationalCode)
        run.idleUntil { code.text.toString() == "-" }
        assertEquals("-", code.text.toString())
        assertFalse(run.view<RecyclerView>(R.id.recyclerView).isShown)
        assertEquals(1_000L, run.backend.wallet("09121234567"))
    }
}
