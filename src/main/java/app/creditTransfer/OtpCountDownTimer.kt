/*
 * Counts down an OTP resend window and pushes the remaining time into whichever screen or button
 * owns it. screenType picks the host: values 0 through 4 cast host to one fixed OTP screen, and
 * any other value casts it to a LoadingTimerButton. screenType and host's real type must therefore
 * agree, or the cast throws. Each tick formats minutes and seconds as two-digit text with Persian
 * digits. On finish, each screen flips a view-model flag, while the button resets its own state;
 * the trailing extensions give two bindings a shared timer-view name, and j sets a LiveData value.
 */
package app.creditTransfer

import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.Fragment
import app.helpers.latinDigitsToPersian
import app.ui.callbacks.ButtonMode
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentAuthenticationOtpBinding
import com.telnorio.ewano.databinding.FragmentLoginOtpBinding
import com.telnorio.ewano.ui.authorization.AuthorizationOtpForWebViewFragment
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
import com.telnorio.ewano.ui.view.LoadingTimerButton
import java.text.DecimalFormat

class OtpCountDownTimer : CountDownTimer {

    // 0..4 select which OTP screen the host is, 5 means the host is a LoadingTimerButton
    @JvmField
    val screenType: Int
    @JvmField
    val host: Any



    /**
     * Fragment hosts always run for 60 seconds with one-second ticks, and screeType must be 0 to
     * 4, matching the fragment's class.
     */
    constructor(screeType: Int, fragment: Fragment) : super(60_000, 1000) {
        this.screenType = screeType
        host = fragment
    }

    /**
     * countDownInterval is passed as the total duration, not as the tick interval, which stays at
     * one second.
     */
    constructor(button: LoadingTimerButton, countDownInterval: Long) : super(
        countDownInterval,
        1000
    ) {
        // The value 5 routes every callback to the LoadingTimerButton branch.
        this.screenType = 5
        host = button
    }

    override fun onFinish() {

        when (screenType) {

            0 -> {
                (host as OtpCreditTransferFragment).apply {
                    // Screen 0 signals the end through mutableLoading, screens 1 and 3 through
                    // mutableTimerFinished, and screens 2 and 4 through canResend.
                    viewModel.mutableLoading.value = true
                }

            }

            1 -> {
                (host as LoginOtpFragment).apply {
                    // setValue requires the main thread, and CountDownTimer delivers callbacks on
                    // the looper of the thread that created it.
                    viewModel.mutableTimerFinished.j(true)
                }

            }

            2 -> {
                (host as AuthorizationOtpForWebViewFragment).apply {
                    viewModel.canResend.value = true
                }
            }

            3 -> {
                (host as GeneralVerifyOtpBSH).apply {
                    viewModel.mutableTimerFinished.j(true)
                }
            }

            4 -> {
                (host as AuthenticationOtpFragment).apply {
                    viewModel.canResend.value = true
                }
            }

            else -> {

                (host as LoadingTimerButton).apply {
                    // Marks the countdown done and cancels the button's stored timer, which may be
                    // this one. It then re-enables clicks, zeroes the stored seconds and restores
                    // the normal style before notifying loadingBtnTimerFinishedListener.
                    setCounterFinish(true)
                    countDownTimer?.cancel()
                    context.getString(R.string.string_empty)
                    canClick = true
                    lbCounterTimerValue = 0
                    setButtonStyle(ButtonMode.Normal)
                    loadingBtnTimerFinishedListener.value = true
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (screenType) {

            0 -> {
                // Example: millisUntilFinished = 75_000 gives min 1 and sec 15, shown as 01:15
                // once padded by the 00 pattern and converted to Persian digits.
                val f = DecimalFormat("00")
                val min = (millisUntilFinished / 60_000) % 60
                val sec = (millisUntilFinished / 1_000) % 60

                (host as OtpCreditTransferFragment).apply {
                    binding.timerTextView.text = "${f.format(min).latinDigitsToPersian()}:${f.format(sec).latinDigitsToPersian()}"
                }
            }

            1 -> {

                (host as LoginOtpFragment).apply {
                    val f = DecimalFormat("00")
                    val min = (millisUntilFinished / 60_000) % 60
                    val sec = (millisUntilFinished / 1_000) % 60

                    binding.i.text = "${f.format(min).latinDigitsToPersian()}:${f.format(sec).latinDigitsToPersian()}"
                }
            }

            2 -> {

                (host as AuthorizationOtpForWebViewFragment).apply {
                    val f = DecimalFormat("00")
                    val min = (millisUntilFinished / 60_000) % 60
                    val sec = (millisUntilFinished / 1_000) % 60

                    binding.timerTextView.text = "${f.format(min).latinDigitsToPersian()}:${f.format(sec).latinDigitsToPersian()}"
                }
            }

            3 -> {

                (host as GeneralVerifyOtpBSH).apply {
                    val f = DecimalFormat("00")
                    val min = (millisUntilFinished / 60_000) % 60
                    val sec = (millisUntilFinished / 1_000) % 60

                    binding.tvTimer.text = "${f.format(min).latinDigitsToPersian()}:${f.format(sec).latinDigitsToPersian()}"
                }
            }

            4 -> {

                (host as AuthenticationOtpFragment).apply {
                    val f = DecimalFormat("00")
                    val min = (millisUntilFinished / 60_000) % 60
                    val sec = (millisUntilFinished / 1_000) % 60

                    binding.i.text = "${f.format(min).latinDigitsToPersian()}:${f.format(sec).latinDigitsToPersian()}"
                }
            }

            else -> {



                (host as LoadingTimerButton).apply {

                    // Integer division drops the partial second, so 59_400 ms shows as 59 seconds.
                    val seconds: Long = millisUntilFinished / 1000

                    lbCounterTimerValue = seconds

                    var result = "00:00"


                    // Seconds below zero keep the 00:00 default. Example: 125 s gives min = 125 %
                    // 3600 / 60 = 2 and sec = 5, shown as 02:05. Hours are dropped, so 3_725 s
                    // also shows 02:05.
                    if (seconds > -1) {
                        val min = seconds % 3600 / 60
                        val sec = seconds % 60
                        result =  "${
                            if (min < 10) "0".plus(min) else "".plus(min)
                        }:${if (sec < 10) "0".plus(sec) else if (sec == 0L) "00" else "".plus(sec)}"

                    }

                    // Unlike the fragment screens, the button's text keeps Latin digits.
                    LoadingTimerButton.bindLbTitle(this, result)

                }
            }
        }
    }
}

/** The timer text views of the login and authentication OTP screens, under the name the ticks use. */
val FragmentLoginOtpBinding.i: TextView get() = tvTimer
val FragmentAuthenticationOtpBinding.i: TextView get() = timerTextView

/** Sets the timer-finished flag (the view models' LiveData). */
fun <T> MutableLiveData<T>.j(value: T) = setValue(value)
