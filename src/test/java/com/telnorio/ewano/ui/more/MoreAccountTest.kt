/*
 * Checks two account flows reached from the More tab, each starting from run.loggedIn and torn
 * down by run.stop. One test signs the same number in on a second client over plain HTTP, then
 * ends a session from the sessions list and waits for a DELETE under /session/v1.0/ and for the
 * row to go. The other fills the profile form and checks that a national code with a wrong last
 * digit sends no PUT, while the valid one sends exactly one. It also checks that reopening the
 * profile shows the saved values without sending anything.
 */
package com.telnorio.ewano.ui.more

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.EmailInputLayout
import com.telnorio.ewano.ui.view.NameInputLayout
import com.telnorio.ewano.ui.view.NationalCodeInputLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import standin.profileAttribute

/** The More tab's profile row (its details edited) and, under its security row, the sessions list (another device's session ended). */
@RunWith(AppTestRunner::class)
class MoreAccountTest {
    private val run = AppRun()
    private val mobile = "09351112233"

    @After
    fun tearDown() = run.stop()

    /** The same number signs in on another device, straight against the server. */
    private fun signInElsewhere() {
        val http = OkHttpClient()
        // The server's base URL comes from the first recorded request, so this needs the login to
        // have sent at least one request; first() throws on an empty list. resolve with a path
        // that starts with a slash replaces the whole path.
        val base = run.backend.requests.first().requestUrl!!
        // The OTP request body drops the leading zero: "09351112233" becomes "9351112233". The
        // separate clientId marks this as another client.
        http.newCall(Request.Builder().url(base.resolve("/auth/v1.0/otp")!!).header("clientId", "other-client")
            .post("""{"msisdn":"${mobile.drop(1)}"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // Reads the OTP that the backend issued for the call above, so the two execute() calls
        // must stay in this order. Both are synchronous and close their responses.
        http.newCall(Request.Builder().url(base.resolve("/auth/v1.0/user/login/otp/${run.backend.lastOtp(mobile)}")!!)
            .header("username", mobile).header("deviceId", "other-device").build()).execute().close()
    }

    @Test
    fun anotherDevicesSessionIsEndedFromTheSessionsList() {
        run.loggedIn(mobile)
        signInElsewhere()
        run.openMore()
        run.tapMore(R.string.text_security_info)
        run.waitFor(R.id.securitySettingFragment)
        run.tap(run.shown(R.id.bottomLayout))
        run.waitFor(R.id.sessionFragment)
        val list = run.shown<RecyclerView>(R.id.sessionsList)
        // The row is tapped only once the list holds exactly one child.
        assertTrue(run.idleUntil { list.childCount == 1 })

        // This row's shopLogo image is the control that opens the remove dialog, which is then
        // read through ShadowDialog.
        run.tap(list.getChildAt(0).findViewById<ImageView>(R.id.shopLogo)!!)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals(run.app.getString(R.string.remove_session_dialog_title), dialog.findViewById<android.widget.TextView>(R.id.tvDialogTitle)!!.text.toString())
        run.tap(dialog.findViewById<android.view.View>(R.id.btnDialogPositive)!!)
        // Both waits matter: the DELETE has to reach the server before the list's row count is
        // checked.
        assertTrue(run.idleUntil { run.backend.requests.any { it.method == "DELETE" && it.path!!.startsWith("/session/v1.0/") } })
        assertTrue(run.idleUntil { list.childCount == 0 })
    }

    private fun openProfile() {
        run.tapMore(R.string.profile)
        run.waitFor(R.id.profileFragment)
    }

    @Test
    fun theProfileIsEditedOnceEveryFieldIsValidAndShownAgain() {
        run.loggedIn(mobile)
        run.openMore()
        openProfile()
        run.shown<NameInputLayout>(R.id.nameTextInput).textInput.setText("علی")
        run.view<EmailInputLayout>(R.id.emailTextInput).textInput.setText("ali@example.com")
        // A national code whose check digit is wrong: its message, and nothing is sent.
        val code = run.view<NationalCodeInputLayout>(R.id.nationalCodeTextInput)
        code.textInput.setText("0013542418")
        // Gives the input time to show its error before the error text is read.
        run.idle(500)
        assertEquals(run.app.getString(R.string.national_code_invalid), code.errorText.text.toString())
        assertFalse(run.backend.requests.any { it.method == "PUT" && it.path == "/user/v1.0/profile" })

        code.textInput.setText("0013542419")
        // No save button is tapped: once the valid code is entered, the screen sends the profile
        // and returns to the More host by itself.
        run.waitFor(R.id.moreHostFragment)
        assertTrue(run.backend.requests.any { it.method == "PUT" && it.path == "/user/v1.0/profile" })
        val profile = run.backend.profileOf(mobile).toString()
        // The profile text is passed as the assertion message, so a failure prints what was
        // stored.
        assertTrue(profile, profile.contains("علی") && profile.contains("ali@example.com"))
        assertEquals("0013542419", run.backend.profileAttribute(mobile, "nationalCode"))

        // Opened again, the screen shows the saved details and sends nothing while they are unchanged.
        openProfile()
        run.idle(500)
        assertEquals("علی", run.shown<NameInputLayout>(R.id.nameTextInput).textInput.text.toString())
        assertEquals("ali@example.com", run.view<EmailInputLayout>(R.id.emailTextInput).textInput.text.toString())
        assertEquals("0013542419", run.view<NationalCodeInputLayout>(R.id.nationalCodeTextInput).textInput.text.toString())
        // An exact count of one proves that reopening the screen sent no second PUT.
        assertEquals(1, run.backend.requests.count { it.method == "PUT" && it.path == "/user/v1.0/profile" })
        assertEquals(R.id.profileFragment, run.nav.currentDestination?.id)
    }
}
