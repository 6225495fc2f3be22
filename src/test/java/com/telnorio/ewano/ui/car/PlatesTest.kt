package com.telnorio.ewano.ui.car

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheet
import com.telnorio.ewano.ui.view.NationalCodeInputLayout
import com.telnorio.ewano.ui.view.NormalInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileAndPhoneInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.plateOtp

/** Plates: the traffic-fines service lists the user's plates; a plate is added with the OTP sent to its owner. */
@RunWith(AppTestRunner::class)
class PlatesTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun addsAPlateWithItsOwnersOtpAndListsIt() {
        run.openFromHome("draviRex", "Traffic fines")
        run.waitFor(R.id.draviRexFragment)
        assertEquals(run.app.getString(R.string.noPlate), run.shown<android.widget.TextView>(R.id.emptyMessage).text.toString())

        // Add plate: the plate (its sign from the sign sheet), the vehicle's name, the owner's national code and mobile.
        run.press(run.view(R.id.actionButton))
        run.waitFor(R.id.addPlateFragment)
        run.shown<EditText>(R.id.prefixPlateEt).setText("12")
        run.view<EditText>(R.id.postfixPlateEt).setText("345")
        run.view<EditText>(R.id.cityCodeEt).setText("67")
        run.tap(run.view(R.id.signLayout))
        val signs = run.sheet<PlateSignBottomSheet>().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        run.idleUntil { signs.childCount > 1 }
        run.tap(rows(signs)[1])
        run.view<NormalInputLayout>(R.id.vehicleNameInput).textInput.setText("Family car")
        run.view<MobileAndPhoneInput>(R.id.phoneInput).textInput.setText("09351234567")
        val submit = run.view<LoadingButton>(R.id.submit)

        // A national code whose check digit is wrong keeps the form from being sent.
        run.view<NationalCodeInputLayout>(R.id.nationalCodeInput).textInput.setText("0012345678")
        run.idle(500)
        assertFalse(submit.binding.primaryButton.isEnabled)
        run.view<NationalCodeInputLayout>(R.id.nationalCodeInput).textInput.setText("0012345679")
        run.idleUntil { submit.binding.primaryButton.isEnabled }
        run.press(submit)

        // The OTP sheets: the code is asked for the owner's number, then entered.
        run.press(run.sheet<GeneralRequestOtpBSH>().requireView().findViewById(R.id.actionButton)!!)
        val verify = run.sheet<GeneralVerifyOtpBSH>()
        verify.binding.etOtpNumber.setText(run.backend.plateOtp("09351234567"))
        run.press(verify.binding.btnConfirm)

        // The plate is added and listed on the plates screen.
        run.waitFor(R.id.draviRexFragment)
        val list = run.shown<RecyclerView>(R.id.recyclerView)
        run.idleUntil { list.childCount == 1 }
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("Family car", "12", "345", "67")))
        val sent = run.backend.requests.last { it.path == "/payment/car/v1.0/plate/submit" }
        val body = JsonParser.parseString(sent.body.clone().readUtf8()).asJsonObject
        assertEquals("0012345679", body.get("nationalCode").asString)
        assertEquals("Family car", body.get("title").asString)
        assertTrue(body.get("plateNumber").asString.matches(Regex("12.34567")))
    }
}
