package com.telnorio.ewano.ui.car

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
import org.junit.Test
import org.junit.runner.RunWith
import standin.wallet

/** Driving negative score: a driver's negative points, asked with the licence number once the wage is paid. */
@RunWith(AppTestRunner::class)
class NegativeScoreTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun theWageIsPaidAndTheReportShowsTheDriversNegativePoints() {
        run.backend.wallet("09121234567", 100_000L)
        run.payFromWallet()
        run.serviceWage("drivingNegativeScore", 5_000L)
        run.openFromHome("drivingNegativeScore", "Negative score")
        run.waitFor(R.id.drivingNegativeScoreFragment)
        run.shown<NationalCodeCreditInputLayout>(R.id.nationalCodeField).textInput.setText("0012345679")
        run.view<MobileInputLayout>(R.id.mobileField).textInput.setText("09351234567")
        run.view<CarCertificateNumberTextField>(R.id.certificateNumberField).textInput.setText("9876543210")
        run.press(run.view(R.id.confirmBtn))

        // The wage sheet leads to the payment; once paid, the inquiry is submitted with the licence number and confirmed.
        run.press(run.sheet<CarWageInquiryBSH>().binding.btn)
        run.payWithWallet()
        run.waitFor(R.id.drivingNegativeScoreReportFragment)
        val submitted = run.backend.requests.last { it.method == "POST" && it.path == "/ebinquiries/v1.0/doc" }
        val body = JsonParser.parseString(submitted.body.clone().readUtf8()).asJsonObject
        assertEquals("0012345679", body.get("nationalCode").asString)
        assertEquals("9876543210", body.get("drivingLicenseCode").asString)
        assertEquals("9351234567", run.backend.requests.last { it.method == "PUT" && it.path!!.endsWith("/confirm") }.getHeader("msisdn"))

        // 7 negative points (the code's digits sum to 37, modulo 30): driving allowed.
        assertEquals("7", run.shown<TextView>(R.id.negativePointText).text.toString())
        assertEquals("true", run.view<TextView>(R.id.drivingAllowedText).text.toString())
    }
}
