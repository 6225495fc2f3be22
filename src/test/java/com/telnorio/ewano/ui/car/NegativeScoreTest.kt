package com.telnorio.ewano.ui.car

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CarWageInquiryBSH
import com.telnorio.ewano.ui.view.CarCertificateNumberTextField
import com.telnorio.ewano.ui.view.NationalCodeCreditInputLayout
import com.telnorio.ewano.util.view.MobileInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Driving negative score: a driver's negative points, asked with the licence number once the wage is paid; a refused confirm. */
@RunWith(AppTestRunner::class)
class NegativeScoreTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** A wallet holding [balance] (the wage 500, the server's fee 5,000): the form sent and the wage paid from the wallet. */
    private fun askAndPay(balance: Long) {
        run.openPaidService("drivingNegativeScore", "Negative score", balance, R.id.drivingNegativeScoreFragment)
        run.shown<NationalCodeCreditInputLayout>(R.id.nationalCodeField).textInput.setText("0012345679")
        run.view<MobileInputLayout>(R.id.mobileField).textInput.setText("09351234567")
        run.view<CarCertificateNumberTextField>(R.id.certificateNumberField).textInput.setText("9876543210")
        run.press(run.view(R.id.confirmBtn))
        run.press(run.sheet<CarWageInquiryBSH>().binding.btn)
        run.payWithWallet()
        run.waitFor(R.id.drivingNegativeScoreReportFragment)
    }

    @Test
    fun theWageIsPaidAndTheReportShowsTheDriversNegativePoints() {
        // Paid, the inquiry is submitted with the licence number and confirmed.
        askAndPay(100_000L)
        val submitted = run.backend.requests.last { it.method == "POST" && it.path == "/ebinquiries/v1.0/doc" }
        val body = JsonParser.parseString(submitted.body.clone().readUtf8()).asJsonObject
        assertEquals("0012345679", body.get("nationalCode").asString)
        assertEquals("9876543210", body.get("drivingLicenseCode").asString)
        assertEquals("9351234567", run.backend.requests.last { it.method == "PUT" && it.path!!.endsWith("/confirm") }.getHeader("msisdn"))

        // 7 negative points (the code's digits sum to 37, modulo 30): driving allowed.
        assertEquals("7", run.shown<TextView>(R.id.negativePointText).text.toString())
        assertEquals("true", run.view<TextView>(R.id.drivingAllowedText).text.toString())
    }

    @Test
    fun aConfirmTheServerRefusesFallsBackToTheInquiryAndShowsTheError() {
        // The server's fee is more than the wallet holds: the confirm is refused, the inquiry asked instead is not paid.
        askAndPay(1_000L)
        assertTrue(run.backend.requests.any { it.method == "GET" && it.path!!.startsWith("/ebinquiries/v1.0/doc/") })
        assertTrue(run.shown<View>(R.id.statusMessageContainer).isShown)
        assertFalse(run.view<View>(R.id.reportContainer).isShown)
    }
}
