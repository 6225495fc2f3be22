package app.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.textfield.TextInputEditText

/**
 * Collapses the view so it takes no layout space, unlike makeInvisible.
 */
fun View.makeGone () {
    visibility = View.GONE
}

@JvmField
var lastClickTime: Long = System.currentTimeMillis()

fun TextInputEditText.hideKeyboard(){
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the view but keeps its layout space.
 */
fun View.makeInvisible () {
    visibility = View.INVISIBLE
}

const val DEBOUNCE_DELAY = 300L

/**
 * Clickable and long-clickable are cleared with enabled, so a disabled view also stops taking long
 * presses.
 */
fun View.setViewEnabled(enabled: Boolean) {
    isEnabled = enabled
    isClickable = enabled
    isLongClickable = enabled
}

/**
 * Wraps the callback in ActionClickListener instead of calling it directly from
 * setOnClickListener.
 */
fun View.setDebouncedClickListener(callback: () -> Unit) {
    setOnClickListener(
        ActionClickListener(callback)
    )
}

/**
 * The same debounced click for the screens' split-out click handlers, function objects whose
 * invoke returns Any? (the result is dropped).
 */
@JvmName("setDebouncedClickListenerAny")
fun View.setDebouncedClickListener(callback: Function0<Any?>) {
    setDebouncedClickListener { callback() }
}

fun View.makeVisible () {
    visibility = View.VISIBLE
}

fun EditText.setDebouncedTouchListener(callback: () -> Unit) {
    setOnTouchListener(DebouncedTouchListener(callback))
}

fun LoadingButton.setLoadingClickCallback(callback: () -> Unit) {
    setClickListener(
        LoadingButtonClickAdapter(2, callback)
    )
}

/** The same for the split-out click handlers whose invoke returns Any? (the result is dropped). */
@JvmName("setLoadingClickCallbackAny")
fun LoadingButton.setLoadingClickCallback(callback: Function0<Any?>) {
    setLoadingClickCallback { callback() }
}
/**
 * Despite the name, this sets the soft input state to always visible rather than an adjust-resize
 * mode.
 */
fun Activity.setAdjustResize(){
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

}

/** The value the split-out bodies evaluate where the original code dropped a result (Unit). */
val NONE: Unit = Unit

/** Same as makeVisible, under the name several screens and adapters call. */
fun View.show() = makeVisible()

/** Same as makeGone, under the name several screens and adapters call. */
fun View.hide() = makeGone()

/** Takes the view out of the layout (gone), as the card list does with an empty nickname row. */
fun View.collapse() = makeGone()

/** A debounced click (as setDebouncedClickListener) running an action whose result is dropped. */
fun View.setSafeOnClickListener(action: () -> Any?) {
    setDebouncedClickListener { action() }
}
