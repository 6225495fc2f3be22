/*
 * Maps an integer action code to one of the card-transfer PDP fragment's click handlers, so one
 * class can serve as several no-argument callbacks. invoke picks the handler. Codes 0–3 open the
 * expiry picker, focus the second-password field, confirm or go back, and return Unit. Code 4
 * returns the fragment's arguments Bundle, and any other code returns the fragment itself.
 */
package app.cardtransfer

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerHelper
import kotlinx.coroutines.launch
import app.calendar.PersianCalendar

class PdpClickAction(
    private val fragment: CardTransferPDPFragment,
    private val action: Int,
) : Function0<Any?> {
    /**
     * Example: PdpClickAction(fragment, 4)() yields the Bundle, while an unknown code such as 9
     * runs no handler and yields the fragment.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                return openExpireDatePicker()
            }
            1 -> {
                return focusSecondPassword()
            }
            2 -> {
                return confirm()
            }
            3 -> {
                return back()
            }
            4 -> {
                return argumentsOrThrow()
            }
        }
        return fragment
    }

    private fun focusSecondPassword(): Unit {
        with(fragment) {
            binding.secondPasswordInput.textInput.requestFocus()
            // Right after requestFocus, a synthetic ACTION_DOWN at (100, 100) is dispatched to the
            // field, as if the user had touched it.
            binding.secondPasswordInput.textInput.dispatchTouchEvent(
                MotionEvent.obtain(0,0,MotionEvent.ACTION_DOWN,100f,100f,0.5f,5f,0,1f,1f,0,0)
            )
            // Asks the view model for a password when it allows that; otherwise it goes straight
            // to the destination input.
            if (viewModel.canRequestPassword) {
                viewModel.requestPassword(false, true)
            } else {
                showDestinationInput()
            }
        }
    }

    private fun confirm(): Unit {
        with(fragment) {
            recordInTrackEvent("cl_cardTransfer_confirmation", hashMapOf())
            proceedToConfirm()
        }
    }

    private fun back(): Unit {
        with(fragment) {
            binding.timerButton.cancelTimer()
            navigateBack()
        }
    }

    private fun openExpireDatePicker(): Unit {
        with(fragment) {
            val expiredTime = binding.expireDateInput.textInput.text.toString().split("/")

            // Non-empty text needs at least one '/'. For '03/07', expiredTime is ["03", "07"], and
            // the picker opens on '/07/1' in the current Persian year. Empty text skips this
            // branch and launches PdpDatePickerLambda instead.
            if (binding.expireDateInput.textInput.text.toString().isNotEmpty()) {
                val persianDateManager = PersianDateUtils(requireContext())
                val persianDatePickerHelper = PersianDatePickerHelper()
                val colorPrimary = Color.parseColor("#00A693")
                val colorPrimary_dark = Color.parseColor("#111111")
                val persianCalendar = PersianCalendar(System.currentTimeMillis())
                val year = persianCalendar.persianShortDate.split("/")[0]

                // Start on the first day of the entered month, in the current Persian year
                persianDateManager.showDatePicker(requireContext(), "$year/${expiredTime[1]}/1",
                    PdpDateListener(this, 0)
                )
                return
            }
        
            viewLifecycleOwner.lifecycleScope.launch(block = PdpDatePickerLambda(this))
        }
    }

    private fun argumentsOrThrow(): Bundle {
        // Null arguments raise IllegalStateException naming the fragment rather than returning
        // null.
        return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
