package helpers

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass
import utils.fragmentName

/** Saved-state and route key of a screen class: its simple name with a lower-case first letter. */
fun KClass<*>.classNameDecapitalized(): String = fragmentName(this)

/** Focuses the field and opens the soft keyboard for it. */
fun View.focusAndShowKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Focuses the field but keeps the soft keyboard closed. */
fun View.focusAndHideKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** No selection or insertion menu, so the text can be neither copied nor pasted. */
fun TextView.disableCopyPaste() {
    isLongClickable = false
    setTextIsSelectable(false)
    val noMenu = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
    customSelectionActionModeCallback = noMenu
    customInsertionActionModeCallback = noMenu
}

/**
 * Reports whether the soft keyboard covers part of the window, each time that changes, until the
 * given lifecycle is destroyed. The keyboard counts as shown when it hides more than 15% of the
 * root view's height.
 */
fun Activity.observeKeyboardVisibility(view: View, lifecycle: Lifecycle, onChange: (Boolean) -> Unit) {
    var lastVisible: Boolean? = null
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val height = view.rootView.height
        val visible = height - frame.bottom > height * 0.15
        if (visible != lastVisible) {
            lastVisible = visible
            onChange(visible)
        }
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            owner.lifecycle.removeObserver(this)
        }
    })
}

/** As BaseBottomSheet.showSafely, under the caller's tag: a long back stack is popped once first. */
fun DialogFragment.showSafely(fragmentManager: FragmentManager, tag: String?) {
    if (fragmentManager.backStackEntryCount > 2) fragmentManager.popBackStackImmediate()
    show(fragmentManager, tag)
}

/** registerReceiver takes flags from API 26 on. */
fun supportsReceiverFlags(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/** From API 33 on a receiver must say whether it is exported. */
fun requiresExportedReceiver(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/** The number in the text, or 0 when it is not one. */
fun parseIntOrZero(text: String): Int = text.toIntOrNull() ?: 0

fun String.onlyDigits(): String = filter { it.isDigit() }
