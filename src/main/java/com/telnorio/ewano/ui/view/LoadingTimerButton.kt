/*
 * Builds a button with normal, loading and countdown modes by inflating a layout that holds a
 * MaterialButton and a Lottie animation view, then switching their enabled state, text and
 * visibility. setButtonStyle is the one switch between modes: Normal, Loading and Timer each
 * cancel any running CountDownTimer first, and Timer starts a new ButtonTimer whose ticks rewrite
 * the title as mm:ss. When a countdown ends, the timer puts the button back to Normal, zeroes
 * lbCounterTimerValue and posts true to loadingBtnTimerFinishedListener. XML attributes set the
 * starting enabled state, the title and the timer length in seconds.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import app.di.InputLayoutStyleables
import app.helpers.setDebouncedClickListener
import app.ui.binding.LottieButtonCopyBinding
import app.ui.callbacks.ButtonMode
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.google.android.material.button.MaterialButton

/**
 * برای حالتی که دکمه قابلیت کلیک کردن دارد
 * */

class LoadingTimerButton: RelativeLayout {

    private val tag = "LoadingTimerButton"
    lateinit var binding: LottieButtonCopyBinding
    /**
     * Becomes true when a countdown completes; a countdown stopped by cancel never posts to it.
     */
    var loadingBtnTimerFinishedListener = MutableLiveData(false)
    var countDownTimer: CountDownTimer? = null
    /**
     * Holds the whole seconds left in the current countdown. It is updated on each tick, zeroed on
     * finish, and keeps the last tick's value if the timer is cancelled.
     */
    var lbCounterTimerValue: Long = 0L
    /**
     * Guards setClickListener. It is cleared after the first listener is attached and set back to
     * true only when a countdown finishes.
     */
    var canClick = true
    var currentStyle: ButtonMode = ButtonMode.Normal
        private set
    /**
     * Countdown length in seconds, 60 unless the XML attribute or setLbTimerValue overrides it. It
     * is read only when Timer mode starts, so a change does not alter a countdown already running.
     */
    private var lbTimerValue = 60

    constructor(viewContext: Context, attrs: AttributeSet) : super(viewContext, attrs) {
        val view =
                LayoutInflater.from(context).inflate(2131558858, this, false)

        addView(view)

        // A missing child view throws here at construction, so the inflated layout must contain
        // both IDs.
        val primaryButton = ViewBindings.findChildViewById(view, R.id.primaryButton) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.primaryButton))
        val animationView = ViewBindings.findChildViewById(view, R.id.animation_view) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.animation_view))
        binding = LottieButtonCopyBinding(primaryButton, animationView)
        // The animation stays hidden until Loading mode shows it.
        binding.animationView.visibility = View.INVISIBLE
        val ta: TypedArray = viewContext.obtainStyledAttributes(
                attrs,
                InputLayoutStyleables.loadingTimerButton,
                0,
                0
        )
        // Reads indices 0, 3 and 2 of InputLayoutStyleables.loadingTimerButton. A missing title
        // leaves the inflated text, and a missing timer value keeps 60.
        setLbIsEnable(ta.getBoolean(0,  true))
        setLbTitle(ta.getString(3))
        lbTimerValue = ta.getInt(2, lbTimerValue)
        ta.recycle()

    }

    fun setButtonStyle(type: ButtonMode) {
        currentStyle = type
        // currentStyle is recorded before the switch, so it changes even for modes that fall into
        // the empty else branch.
        when (type) {
            ButtonMode.Normal -> {
                val binding = binding
                countDownTimer?.cancel()
                binding.primaryButton.setEnabled(true)
                // Normal re-enables the button and puts a fixed title from a string resource back,
                // replacing any mm:ss text.
                val text = context.getString(2132018437)
                binding.primaryButton.setText(text)
                binding.animationView.visibility = View.INVISIBLE
            }
            ButtonMode.Loading -> {
                val binding = binding
                countDownTimer?.cancel()
                binding.primaryButton.setEnabled(false)
                // Loading disables taps and shows the animation next to a second fixed title.
                val text = context.getString(2132018710)
                binding.primaryButton.setText(text)
                binding.animationView.visibility = View.VISIBLE
            }
            ButtonMode.Timer -> {
                val binding = binding
                binding.primaryButton.setEnabled(false)
                binding.animationView.visibility = View.INVISIBLE

                // The previous timer is cancelled before another starts, so two timers never write
                // into the same title.
                countDownTimer?.cancel()
                // The default of 60 becomes 60_000 ms, counted down at one tick per second.
                val millis = lbTimerValue * 1000L
                val countDownTimer =
                    ButtonTimer(millis).start()
                this.countDownTimer = countDownTimer
            }
            else -> {}
        }
    }

    /** Starts the countdown (true) or brings the button back to its normal state (false). */
    fun changeTimerSate(start: Boolean) {
        setButtonStyle(if (start) ButtonMode.Timer else ButtonMode.Normal)
    }

    fun getTimerButtonStyle(): ButtonMode {
        return currentStyle
    }

    /**
     * Stops only the countdown: currentStyle stays Timer and the button stays disabled, showing
     * the last mm:ss.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
    }


    fun setClickListener(callback: (() -> Unit)) {
        // Only the first call attaches a callback through setDebouncedClickListener. Later calls
        // are ignored until a finished countdown resets canClick.
        if (canClick){
            binding.primaryButton.setDebouncedClickListener {
                callback()
            }
            canClick = false
        }
    }




    /**
     * This changes only the enabled state; the next setButtonStyle call sets it again for the
     * chosen mode.
     */
    fun setLbIsEnable(isEnable: Boolean) {
        binding.primaryButton.isEnabled = isEnable
    }

    /**
     * A null title is ignored, so the current text stays.
     */
    private fun setLbTitle(title: String?) {
        if (title != null) {
            binding.primaryButton.text = title
        }
    }

    fun setLbTimerValue(value: Int) {
        lbTimerValue = value
    }

    fun setCounterFinish(counterFinish: Boolean) {
    }

    /** The countdown of Timer mode (the button's case of the OTP screens' timer), one tick a second. */
    private inner class ButtonTimer(millis: Long) : CountDownTimer(millis, 1000) {
        override fun onFinish() {
            // canClick is set back before the listener is told, so the listener sees the button ready to press again.
            setCounterFinish(true)
            countDownTimer?.cancel()
            canClick = true
            lbCounterTimerValue = 0
            // Normal mode replaces the mm:ss text with the fixed title and enables the button
            // before observers are told.
            setButtonStyle(ButtonMode.Normal)
            loadingBtnTimerFinishedListener.value = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // 59_999 ms shows as 59 seconds; whole hours are dropped, so 3_725 seconds shows as "02:05".
            val seconds = millisUntilFinished / 1000
            lbCounterTimerValue = seconds
            setLbTitle("${(seconds % 3600 / 60).toString().padStart(2, '0')}:${(seconds % 60).toString().padStart(2, '0')}")
        }
    }

    companion object {
        /**
         * Lets code outside the class reach the private setLbTitle through a static method that
         * takes the view.
         */
        @JvmStatic
        fun bindLbTitle(view: LoadingTimerButton, title: String?) {
            view.setLbTitle(title)
        }
    }
}
