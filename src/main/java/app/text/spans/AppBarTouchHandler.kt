/*
 * Connects an AppBarLayout and a list of views to shared handlers. Every listed view gets the same
 * touch listener. The app bar gets one offset listener whose state lives in Ref holders created
 * once in init. notifyVisibilityChanged reports visibility to the callback at once and keeps at
 * most one delayed runnable queued on the app bar.
 */
package app.text.spans

import android.view.View
import app.helpers.AppBarOffsetListener
import com.telnorio.ewano.data.enums.ScrollState
import com.telnorio.ewano.ui.fragments.webview.PaymentResultRunnable
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import scroll.ScrollStateCallback
import shop.home.TouchDispatcher

class AppBarTouchHandler(
    val appBar: AppBarLayout,
    val touchableViews: List<View>,
    val callBack: (Boolean) -> Unit
) {

    /**
     * A single TouchDispatcher, built with this handler and 1, is set on every view in
     * touchableViews.
     */
    val touchListener = TouchDispatcher(this, 1)
    var scrolling = false
    var lastOffset: Int = 0
    var totalScroll: Int = 0
    var enabled = true

    init {
        val scrollCallback = ScrollStateCallback(this, 1)
        // Shared state of the offset listener across offset changes
        val scrollDelta = Ref.IntRef()
        val offsetYPercentage = Ref.FloatRef()
        val dragOffset = Ref.FloatRef()
        val previousOffset = Ref.IntRef()
        previousOffset.element = -1
        // The Ref objects are passed by reference, so values the listener writes into them are
        // still there on the next offset change.
        appBar.addOnOffsetChangedListener(AppBarOffsetListener(previousOffset, scrollDelta, dragOffset, offsetYPercentage, appBar, scrollCallback))
        touchableViews.forEach { it.setOnTouchListener(touchListener) }
    }

    var scrollState = ScrollState.IDLE

    /**
     * Holds the last posted runnable so that the next notifyVisibilityChanged can cancel it.
     */
    var pendingHide: PaymentResultRunnable? = null

    fun notifyVisibilityChanged(visible: Boolean) {
        callBack(visible)

        // Removing the earlier runnable first means rapid calls leave only the newest one queued.
        pendingHide?.let { appBar.removeCallbacks(it) }

        // The runnable is built with the opposite of visible.
        pendingHide = PaymentResultRunnable(visible.not(), 1, this)
        appBar.postOnAnimationDelayed(pendingHide!!, 200L)
    }

}
