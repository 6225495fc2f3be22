package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.telnorio.ewano.util.view.LoadingButton

/** View helpers the plate OTP sheet calls in static form. */
object ViewUtils {

    /** Flips the soft keyboard: opens it when closed, closes it when open. */
    @Suppress("DEPRECATION")
    fun toggleKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /** Runs [action] on the button's clicks (through its own debounced click listener). */
    fun setOnClickAction(button: LoadingButton, action: () -> Unit) {
        button.setClickListener(action)
    }
}
