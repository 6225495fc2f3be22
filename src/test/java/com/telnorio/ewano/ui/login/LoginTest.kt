package com.telnorio.ewano.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.more.texts
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.profileAttribute

/** The first run: the intro of the services, then a new user's login with the server's OTP, then the referral number it is asked for, up to home. */
@RunWith(AppTestRunner::class)
class LoginTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun firstRunShowsTheIntroThenANewUserLogsInWithTheServersOtpAndIsAskedForAReferral() {
        val content = javaClass.getResource("/standin/ewano-content.json")!!.readText().replace(
            "\"intro\":[]",
            "\"intro\":[{\"title\":\"Top-up\",\"description\":\"Charge any number\",\"imageUrl\":\"intro/top-up.png\"}," +
                "{\"title\":\"Bills\",\"description\":\"Pay bills by their ids\",\"imageUrl\":\"intro/bills.png\"}]"
        )
        run.backend.putDocument("ewano-content", content)
        run.launch(introSeen = false)

        // The intro lists the services of the served content; a card opens its details, whose back returns.
        run.waitFor(R.id.introServicesFragment)
        val services = run.view<RecyclerView>(R.id.rvServices)
        assertTrue(run.idleUntil { services.findViewHolderForAdapterPosition(1) != null })
        assertEquals(2, services.adapter!!.itemCount)
        services.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardView)!!.performClick()
        run.waitFor(R.id.introServiceDetailsFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.descriptionText) != null })
        assertEquals("Bills", run.view<TextView>(R.id.titleText).text.toString())
        assertEquals("Pay bills by their ids", run.view<TextView>(R.id.descriptionText).text.toString())
        run.view<View>(R.id.backButton).performClick()
        run.waitFor(R.id.introServicesFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.registerButton) != null })

        // Its login button: the number, then the OTP that the server sent.
        run.view<View>(R.id.loginButton).performClick()
        run.waitFor(R.id.mobileNumberFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.layout) != null })
        val mobile = "09127654321"
        run.view<MobileInputLayout>(R.id.layout).textInput.setText(mobile)
        run.view<LoadingButton>(R.id.button).binding.primaryButton.performClick()
        run.waitFor(R.id.loginOtpFragment)
        val otp = run.backend.lastOtp(mobile)!!

        // A wrong code, typed a digit at a time: no login goes out on opening the screen or before the code is whole, then
        // one does; the server refuses it, a new message bar shows the server's message and the OTP screen stays.
        val logins = { run.backend.requests.map { it.path!! }.filter { it.startsWith("/auth/v1.0/user/login/otp/") }
            .map { it.substringAfter("otp/").substringBefore('?') } }
        val wrong = ((otp.toInt() + 1) % 10000).toString().padStart(otp.length, '0')
        val bars = { texts(run.activity.window.decorView).filter { it.id == R.id.singleTextView } }
        val before = bars()
        wrong.forEach { run.view<EditText>(R.id.etOtpNumber).append(it.toString()); run.idle(300) }
        assertTrue(run.idleUntil { bars().any { it !in before && it.text.toString() == "wrong verification code" } })
        assertEquals(listOf(wrong), logins())
        // The refused code can be sent again from the confirm button.
        run.view<LoadingButton>(R.id.btnConfirm).binding.primaryButton.performClick()
        assertTrue(run.idleUntil { logins().size == 2 })
        assertEquals(R.id.loginOtpFragment, run.nav.currentDestination!!.id)

        // The right one, pasted whole, logs in once; the server answers that this is a sign-up, so the referral number is asked for.
        run.view<EditText>(R.id.etOtpNumber).setText(otp)
        run.waitFor(R.id.referralNumberFragment)
        assertEquals(listOf(wrong, wrong, otp), logins())
        assertTrue(run.view<TextView>(R.id.tvReferralDescription).text.contains(mobile))
        assertTrue(run.backend.requests.any { it.path == "/ewano-content.json" })

        // The referral number goes to the new user's profile; the user then reaches home.
        run.view<MobileInputLayout>(R.id.inputReferralNumber).textInput.setText("09121112233")
        run.tap(run.view(R.id.btnNext))
        run.waitFor(R.id.homeHostFragment)
        assertEquals("9121112233", run.backend.profileAttribute(mobile, "referralUser"))
    }
}
