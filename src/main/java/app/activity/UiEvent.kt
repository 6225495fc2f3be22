package app.activity

import androidx.activity.OnBackPressedCallback

/**
 * Back-press callback whose subclasses handle the press in handleBackPress; enabled is its
 * starting state in the dispatcher.
 */
abstract class UiEvent(enabled: Boolean) : OnBackPressedCallback(enabled) {

    abstract fun handleBackPress()

    override fun handleOnBackPressed() {
        handleBackPress()
    }
}
