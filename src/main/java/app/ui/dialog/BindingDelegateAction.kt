/*
 * Ties keyboard-visibility reporting to a fragment's lifecycle: onResume adds one
 * KeyboardLayoutListener to the fragment view's ViewTreeObserver and onPause removes it, so
 * callBack hears of changes only while resumed, and nothing happens at either event when the
 * fragment has no view.
 */
package app.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BindingDelegateAction(val fragment: Fragment, callBack: Function1<Boolean, Unit>) : DefaultLifecycleObserver{

    init {
        // Registered from init, so the fragment's lifecycle calls onPause and onResume.
        fragment.lifecycle.addObserver(this)
        BindingDelegateAction::class.simpleName
    }

    private val layoutListener = KeyboardLayoutListener(this, callBack)

    /**
     * Both flags are written by the listener; wasKeyboardOpen holds the last state it saw, so
     * callBack fires only on a change.
     */
    var wasKeyboardOpen = false
    var isKeyboardOpen = false

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        fragment.view?.let {
            it.viewTreeObserver?.apply {
                removeOnGlobalLayoutListener(layoutListener)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        fragment.view?.let {
            it.viewTreeObserver?.apply {
                addOnGlobalLayoutListener(layoutListener)
            }
        }
    }

}
