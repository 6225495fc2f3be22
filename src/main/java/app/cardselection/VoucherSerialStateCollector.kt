/*
 * Reacts to the voucher serial sheet's view model state while the sheet's view is at least
 * started. A success shows any message, then after one second runs the callback and dismisses the
 * sheet. An invalid serial error focuses the input and shows an inline error; any other error
 * shows a snackbar. After every state, the button shows loading only when the state is Loading.
 * collect suspends until the view lifecycle is destroyed, so it must be called from a coroutine.
 */
package app.cardselection

import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialBottomSheet
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.collectLatest

/**
 * repeatOnLifecycle(STARTED) { viewModel.state.collectLatest {…} }.
 */
class VoucherSerialStateCollector(
    private val sheet: EnterVoucherSerialBottomSheet
) {
    suspend fun collect() {
        sheet.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            sheet.viewModel.state.collectLatest { state ->
                when (state) {
                    is ResponseState.Idle   -> { /* no-op */ }
                    is ResponseState.Loading -> { /* no-op */ }
                    is ResponseState.Success<*> -> {
                        state.data.message?.let { msg ->
                            ToastUtils.showImpressiveMessage(sheet.requireActivity(), msg)
                        }
                        // The delayed post is not tied to the collecting coroutine, so it still
                        // fires if collection stops within that second.
                        Handler(Looper.getMainLooper()).postDelayed({
                            sheet.callback?.invoke()
                            sheet.dismiss()
                        }, 1000)
                    }
                    is ResponseState.Error<*>   -> {
                        // The message is matched as a case-insensitive prefix, so extra text after
                        // it still counts as an invalid serial.
                        if (state.message.startsWith("Invalid Gift Card Transaction Serial", ignoreCase = true)) {
                            // The field's first child is cast to TextInputEditText; any other
                            // child type would throw here.
                            sheet.binding.tIL.getChildAt(0)
                                .also { TransitionManager.beginDelayedTransition(sheet.binding.root) }
                                .let { (it as TextInputEditText).requestFocus() }
                            sheet.binding.err.apply {
                                text = sheet.getString(R.string.incorrect_gift_card_sn)
                                visibility = View.VISIBLE
                            }
                        } else {
                            Utils.showErrorSnack(sheet.binding.root, state.message)
                        }
                    }
                }
                sheet.binding.button.setLoading(state is ResponseState.Loading)
            }
        }
    }
}
