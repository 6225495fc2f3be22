package com.telnorio.ewano.ui.car

import android.widget.TextView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CarWageInquiryBSH
import com.telnorio.ewano.ui.view.NationalCodeCreditInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Passport status: whether a national code holds a passport or asked for one, once the wage is paid. */
@RunWith(AppTestRunner::class)
class PassportTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun theWageIsPaidAndTheReportShowsThePassportAndItsRequest() {
        run.openPaidService("passport", "Passport", 100_000L, R.id.passportFragment)
        run.shown<NationalCodeCreditInputLayout>(R.id.nationalCodeInput).textInput.setText("2012345670")
        val confirm = run.view<LoadingButton>(R.id.confirmBtn)
        // The mobile number not complete yet: the form cannot be sent.
        run.view<MobileInputLayout>(R.id.mobileInput).textInput.setText("0935123456")
        run.idle(500)
        assertEquals(false, confirm.binding.primaryButton.isEnabled)
        run.view<MobileInputLayout>(R.id.mobileInput).textInput.setText("09351234567")
        run.press(confirm)

        // The wage sheet leads to the payment; once paid, the request is submitted and confirmed.
        run.press(run.sheet<CarWageInquiryBSH>().binding.btn)
        run.payWithWallet()
        run.waitFor(R.id.passportReportFragment)
        val submitted = run.backend.requests.last { it.method == "POST" && it.path == "/ebinquiries/v1.0/doc" }
        val body = JsonParser.parseString(submitted.body.clone().readUtf8()).asJsonObject
        assertEquals(listOf("2012345670", "9351234567", "PASSPORT"), listOf("nationalCode", "msisdn", "type").map { body.get(it).asString })

        // The code's last digit even: a valid passport; its first digit even: a request issued on the date the server gives.
        assertEquals("true", run.shown<TextView>(R.id.passportExistanceText).text.toString())
        assertEquals("true", run.view<TextView>(R.id.passportRequestText).text.toString())
        assertEquals(listOf("ISSUED", "1404/01/10", "VALID"),
            listOf(R.id.requestStatusText, R.id.requestDateText, R.id.lastStatusText).map { run.view<TextView>(it).text.toString() })
    }

    @Test
    fun aNationalCodeWithAWrongCheckDigitIsToldAsAWrongNationalCode() {
        run.openPaidService("passport", "Passport", 100_000L, R.id.passportFragment)
        val code = run.shown<NationalCodeCreditInputLayout>(R.id.nationalCodeInput)
        code.textInput.setText("2012345671")
        run.idle(500)
        assertEquals(run.app.getString(R.string.error_invalid_national_code), code.errorText.text.toString())
    }
}
