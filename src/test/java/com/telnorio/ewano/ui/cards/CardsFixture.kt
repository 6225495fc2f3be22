package com.telnorio.ewano.ui.cards

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.R

/** What a user of the cards' screens does and reads: typing in an input view, tapping a button, the text shown. */
internal class CardsUser(private val run: AppRun) {
    fun input(parent: Int): EditText = run.view<View>(parent).findViewById(R.id.textInputEt)!!
    fun type(parent: Int, text: String?) {
        input(parent).setText(text)
        run.idle(800)
    }

    fun tap(button: Int) {
        debounceFromNow()
        val view = run.view<View>(button)
        (view.findViewById<View>(R.id.primary_button) ?: view.findViewById<View>(R.id.primaryButton) ?: view).performClick()
        run.idle(500)
    }
    fun text(id: Int): String = run.view<TextView>(id).text.toString()

    /** The last message the screen showed (the app's snack bar). */
    fun message(): String? = all(run.activity.window.decorView).filter { it.id == R.id.singleTextView }.lastOrNull()?.let { (it as TextView).text.toString() }

    /** The bottom sheet shown over the current screen, once it is there. */
    fun sheet(): DialogFragment {
        var found: DialogFragment? = null
        run.idleUntil {
            found = run.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.lastOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull { it.dialog?.isShowing == true }
            found != null
        }
        return found!!
    }

    /**
     * The app's debounced clicks compare the clock with one process-wide last-click time, which a run before this
     * one (on its own clock) left ahead: a tap starts from no recent click, as a user's first tap does.
     */
    fun debounceFromNow() {
        app.helpers.lastClickTime = 0L
    }

    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}

internal const val MOBILE = "09121234567"
internal const val OWN_CARD = "6037991234567893"
internal const val OTHER_CARD = "6104339876543210"

/** A saved card's number as the backend gives it and the screens show it: its first six and last four digits. */
internal fun masked(card: String) = card.take(6) + "******" + card.takeLast(4)
