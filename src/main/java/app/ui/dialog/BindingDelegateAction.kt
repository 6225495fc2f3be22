package app.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.F_2
import androidx.lifecycle.h_2
import kotlin.jvm.functions.Function1

class BindingDelegateAction(val fragment: Fragment, callBack: Function1<Boolean, Unit>) : h_2{

    init {
        // Registered from init, so the fragment's lifecycle calls h and l.
        fragment.lifecycle.addObserver(this)
        BindingDelegateAction::class.simpleName
    }

    private val layoutListener = KeyboardLayoutListener(this, callBack)

    /**
     * Holds the last state seen; it starts closed, so the first time the keyboard opens, the
     * callback fires.
     */
    var wasKeyboardOpen = false
    var isKeyboardOpen = false

    override fun a(owner: F_2) {
    }

    override fun b(owner: F_2) {

    }

    override fun f(owner: F_2) {
    }

    /**
     * Removes the same listener instance that l added, so the adds and removes stay paired.
     */
    override fun h(owner: F_2) {
        fragment.view?.let {
            it.viewTreeObserver?.apply {
                removeOnGlobalLayoutListener(layoutListener)
            }
        }
    }

    override fun j(owner: F_2) {
    }

    override fun l(owner: F_2) {
        fragment.view?.let {
            it.viewTreeObserver?.apply {
                addOnGlobalLayoutListener(layoutListener)
            }
        }
    }

}
