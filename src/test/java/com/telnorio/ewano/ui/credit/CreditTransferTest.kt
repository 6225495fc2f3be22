package com.telnorio.ewano.ui.credit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.bottom_sheet.BuyTransferCreditBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.car.texts
import com.telnorio.ewano.ui.view.AmountInputLayout
import com.telnorio.ewano.ui.view.NormalInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.WelfareBalance
import standin.welfareOf

/**
 * Credit transfer: the home screen's welfare card opens the balance banner with the user's welfare balances; a balance's
 * sheet opens the transfer form, whose recipient lookup (mobile and national code) shows the confirmation sheet; its
 * button sends an OTP, and the code entered in the OTP sheet sends the transfer.
 */
@RunWith(AppTestRunner::class)
class CreditTransferTest {
    private val run = AppRun()
    private val mobile = "09121234567"
    private val recipient = "09351112233"

    @After
    fun tearDown() = run.stop()

    /** Logs in with a 500,000 welfare balance and a recipient on file, and opens the balance's transfer form. */
    private fun openTransferForm() {
        run.backend.welfareOf(mobile).add(WelfareBalance("welfare-1", "Welfare credit", 500_000L))
        run.backend.addUser(recipient)
        run.backend.profileOf(recipient).apply {
            addProperty("firstname", "Reza"); addProperty("lastname", "Ahmadi")
            add("attributes", JsonObject().apply { addProperty("nationalCode", "0012345679") })
        }
        run.openBalanceBanner(mobile, "Welfare")
        run.idleUntil { run.activity.findViewById<RecyclerView>(R.id.moreRecyclerView)?.adapter?.itemCount == 1 }
        val balances = run.view<RecyclerView>(R.id.moreRecyclerView)
        balances.measure(2000, 1000); balances.layout(0, 0, 2000, 1000)
        run.idleUntil { balances.childCount == 1 }
        assertEquals("Welfare credit", balances.getChildAt(0).findViewById<TextView>(R.id.titleTv)!!.text.toString())
        run.tap(balances.getChildAt(0))
        run.idleUntil { run.fragment<BuyTransferCreditBottomSheet>()?.view != null }
        run.tap(run.fragment<BuyTransferCreditBottomSheet>()!!.requireView().findViewById(R.id.transferCreditRel)!!)
        run.waitFor(R.id.creditTransferFragment)
        run.idleUntil { run.activity.findViewById<View>(R.id.continueBtn) != null }
    }

    /** Fills the form with the recipient's [number], [nationalCode] and [amount] and presses continue. */
    private fun lookUp(number: String, nationalCode: String, amount: String) {
        run.view<MobileInputLayout>(R.id.phoneInput).textInput.setText(number)
        run.view<NormalInputLayout>(R.id.noteInput).textInput.setText(nationalCode)
        run.view<AmountInputLayout>(R.id.amountInput).textInput.setText(amount)
        press(run.view(R.id.continueBtn))
    }

    /** Presses [button] once its click is in place (a LoadingButton sets it after a short delay). */
    private fun press(button: LoadingButton) {
        run.idleUntil { button.isEnabled && button.callback != null }
        run.tap(button.binding.primaryButton)
    }

    @Test
    fun aWelfareBalanceIsTransferredToTheRecipientWithTheOtp() {
        openTransferForm()
        lookUp(recipient, "0012345679", "200000")

        // The confirmation sheet names the recipient that the lookup found.
        assertTrue(run.idleUntil { run.fragment<CreditTransferInfoBottomSheet>()?.binding != null })
        val info = run.fragment<CreditTransferInfoBottomSheet>()!!
        assertEquals("Reza Ahmadi", info.binding!!.nationalCodeText2.text.toString())
        assertEquals(recipient, info.binding!!.phoneNumberLabel.text.toString())
        val lookup = run.backend.requests.last { it.path == "/account/v1.0/transfer/info" }
        assertEquals("9351112233", lookup.getHeader("msisdn"))

        // Its button asks for an OTP; the code entered sends the transfer.
        press(info.binding!!.btnSubmitTransfer)
        assertTrue(run.idleUntil { run.fragment<GeneralVerifyOtpBSH>()?.view != null })
        val otp = run.fragment<GeneralVerifyOtpBSH>()!!
        otp.binding.etOtpNumber.setText(run.backend.lastOtp(mobile))
        press(otp.binding.btnConfirm)
        assertTrue(run.idleUntil { run.backend.requests.any { it.method == "POST" && it.path == "/account/v1.0/transfer" } })
        assertTrue(run.idleUntil { run.backend.welfareOf(recipient).sumOf { it.value } == 200_000L })
        assertEquals(300_000L, run.backend.welfareOf(mobile).single().value)
        run.waitFor(R.id.invoiceFragment)
        // The receipt is the transfer's: it shows the amount sent and the recipient.
        assertTrue(run.idleUntil { texts(run.view(R.id.rvDetails)).containsAll(listOf("200000".getMoneyFormat(), recipient)) })
    }

    @Test
    fun anOtpWithALeadingZeroSendsTheTransfer() {
        openTransferForm()
        lookUp(recipient, "0012345679", "200000")
        assertTrue(run.idleUntil { run.fragment<CreditTransferInfoBottomSheet>()?.binding != null })
        press(run.fragment<CreditTransferInfoBottomSheet>()!!.binding!!.btnSubmitTransfer)
        assertTrue(run.idleUntil { run.fragment<GeneralVerifyOtpBSH>()?.view != null })
        run.backend.setOtp(mobile, "0427")
        val otp = run.fragment<GeneralVerifyOtpBSH>()!!
        otp.binding.etOtpNumber.setText("0427")
        press(otp.binding.btnConfirm)
        assertTrue(run.idleUntil { run.backend.requests.any { it.method == "POST" && it.path == "/account/v1.0/transfer" } })
        assertEquals("0427", run.backend.requests.last { it.method == "POST" && it.path == "/account/v1.0/transfer" }.getHeader("otp"))
        assertTrue(run.idleUntil { run.backend.welfareOf(recipient).sumOf { it.value } == 200_000L })
    }

    @Test
    fun continueStaysOffAndLooksNobodyUpWhileTheRecipientsNumberIsIncomplete() {
        openTransferForm()
        run.view<MobileInputLayout>(R.id.phoneInput).textInput.setText("0935111")
        run.view<AmountInputLayout>(R.id.amountInput).textInput.setText("200000")
        run.tap(run.view<LoadingButton>(R.id.continueBtn).binding.primaryButton)
        run.idle(1000)
        assertFalse(run.view<LoadingButton>(R.id.continueBtn).isEnabled)
        assertFalse(run.backend.requests.any { it.path == "/account/v1.0/transfer/info" })
    }

    /** Whether the app's message bar shows [text]. */
    private fun messageShown(text: String): Boolean {
        fun texts(v: View): List<TextView> = (v as? TextView)?.let(::listOf)
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        return run.idleUntil { texts(run.activity.window.decorView).any { it.id == R.id.singleTextView && it.text.toString() == text } }
    }

    @Test
    fun anAmountAboveTheBalanceOrAnUnknownRecipientGoesNoFurther() {
        openTransferForm()
        lookUp(recipient, "0012345679", "600000")
        assertTrue(messageShown(run.app.getString(R.string.amount_is_greater_than_headcount)))
        assertFalse(run.backend.requests.any { it.path == "/account/v1.0/transfer/info" })

        // A national code that is not the recipient's: the lookup fails, the button takes clicks again and no confirmation opens.
        lookUp(recipient, "0012345678", "200000")
        assertTrue(run.idleUntil { run.backend.requests.any { it.path == "/account/v1.0/transfer/info" } })
        assertEquals("0012345678", run.backend.requests.last { it.path == "/account/v1.0/transfer/info" }.getHeader("nationalCode"))
        assertTrue(run.idleUntil { run.view<LoadingButton>(R.id.continueBtn).binding.primaryButton.isEnabled })
        assertNull(run.fragment<CreditTransferInfoBottomSheet>())
    }
}
