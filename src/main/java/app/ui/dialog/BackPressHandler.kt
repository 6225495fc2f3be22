/*
 * Keeps one back-press callback registered with an activity's OnBackPressedDispatcher while an
 * observed lifecycle is active. register stores the activity and action, then observes the
 * lifecycle; onCreate and onResume add the callback and onPause removes it.
 */
package app.ui.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.directdebit.contract.BackPressedHandler

class BackPressHandler() : DefaultLifecycleObserver {

    /** Registers at once for the fragment's view: its activity's back press runs onBackPressed. */
    constructor(fragment: Fragment, onBackPressed: () -> Unit) : this() {
        // viewLifecycleOwner exists only while the fragment has a view, so this constructor must
        // run after the view is created.
        register(fragment.activity, fragment.viewLifecycleOwner.lifecycle, onBackPressed)
    }

    private lateinit var backPressedCallback: BackPressedHandler
    var activity: FragmentActivity? = null
    var onBackPressed: (() -> Unit)? = null

    /**
     * Kotlin runs this init block before the secondary constructor's body, so the callback exists
     * before register can trigger any lifecycle event.
     */
    init {
        backPressedCallback = BackPressedHandler(this, 6)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Register for Back Press
        activity?.onBackPressedDispatcher?.addCallback(
            owner,
            backPressedCallback
        )
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    fun register(activity: FragmentActivity?, lifecycle: Lifecycle, onBackPressed: () -> Unit) {

        this.activity = activity
        this.onBackPressed = onBackPressed

        // addObserver replays events up to the lifecycle's current state at once, so activity and
        // onBackPressed must be set beforehand.
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Removing first keeps the callback from being added twice after onCreate; re-adding
        // places it above callbacks added since, because the dispatcher tries the newest first.
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            owner,
            backPressedCallback
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        // The callback is unregistered on pause and is added again on resume.
        backPressedCallback.remove()
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

}
