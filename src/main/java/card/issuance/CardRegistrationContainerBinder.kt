/*
 * Checks that a root view contains every child the card registration container layout requires,
 * then produces its FragmentCardRegistrationContainerBinding. The single object is a function from
 * View to binding, so it can be passed wherever such a function is expected. The checks run in a
 * fixed order, and each one updates missingId before its lookup. The first null stops the chain
 * and falls through to one NullPointerException that names that id. When every check passes, the
 * root is cast to ConstraintLayout, and the binding class's own bind builds the result from the
 * same view.
 */
package card.issuance

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.NoSwipeViewPager

import app.ui.binding.AddressSectionBinding
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentCardRegistrationContainerBinding


/**
 * Stateless singleton, so one instance serves every call; missingId is a local and is not shared
 * between calls.
 */
object CardRegistrationContainerBinder : (View) -> FragmentCardRegistrationContainerBinding {
    override fun invoke(p0: View): FragmentCardRegistrationContainerBinding {
        // Id reported when a required child view is missing
        var missingId = R.id.back
        // Example: if back, backContainer and backText exist but card does not, missingId was set
        // to R.id.card just before that lookup, so the exception names card.
        val back = ViewBindings.findChildViewById(p0, R.id.back) as ImageView?
        if (back != null) {
            missingId = R.id.backContainer
            val backContainer = ViewBindings.findChildViewById(p0, R.id.backContainer) as View?
            if (backContainer != null) {
                missingId = R.id.backText
                val backText = ViewBindings.findChildViewById(p0, R.id.backText) as TextView?
                if (backText != null) {
                    missingId = R.id.card
                    val card = ViewBindings.findChildViewById(p0, R.id.card) as ImageView?
                    if (card != null) {
                        missingId = R.id.cardBg
                        val cardBg = ViewBindings.findChildViewById(p0, R.id.cardBg) as View?
                        if (cardBg != null) {
                            missingId = R.id.cardText
                            val cardText = ViewBindings.findChildViewById(p0, R.id.cardText) as TextView?
                            if (cardText != null) {
                                missingId = R.id.close
                                val close = ViewBindings.findChildViewById(p0, R.id.close) as ImageView?
                                if (close != null) {
                                    missingId = R.id.closeText
                                    val closeText = ViewBindings.findChildViewById(p0, R.id.closeText) as TextView?
                                    if (closeText != null) {
                                        // doubleProgress and filledProgress are each bound to
                                        // their own nested binding type right after being found,
                                        // before the chain moves on.
                                        missingId = R.id.doubleProgress
                                        val doubleProgress = ViewBindings.findChildViewById(p0, R.id.doubleProgress) as View?
                                        if (doubleProgress != null) {
                                            val doubleProgressBinding = AddressSectionBinding.bind(doubleProgress)
                                            missingId = R.id.filledProgress
                                            val filledProgress = ViewBindings.findChildViewById(p0, R.id.filledProgress) as View?
                                            if (filledProgress != null) {
                                                val filledProgressBinding = ContainerBinding.bind(filledProgress)
                                                missingId = R.id.height
                                                val height = ViewBindings.findChildViewById(p0, R.id.height) as View?
                                                if (height != null) {
                                                    missingId = R.id.image
                                                    val image = ViewBindings.findChildViewById(p0, R.id.image) as ImageView?
                                                    if (image != null) {
                                                        missingId = R.id.otpRes
                                                        val otpRes = ViewBindings.findChildViewById(p0, R.id.otpRes) as TextView?
                                                        if (otpRes != null) {
                                                            missingId = R.id.pageTitleLayout
                                                            // Only presence is checked for pageTitleLayout; if
                                                            // it is missing, the chain stops with missingId set
                                                            // to its id.
                                                            if (ViewBindings.findChildViewById(p0, R.id.pageTitleLayout) as LinearLayout? != null) {
                                                                missingId = R.id.viewPager
                                                                val viewPager = ViewBindings.findChildViewById(p0, R.id.viewPager) as NoSwipeViewPager?
                                                                if (viewPager != null) {
                                                                    // The cast runs only after every lookup succeeded. A
                                                                    // root of another type throws ClassCastException,
                                                                    // not the missing-view exception.
                                                                    p0 as ConstraintLayout
                                                                    // The result comes from the binding class's own bind
                                                                    // on the whole root, not from the views found above.
                                                                    return FragmentCardRegistrationContainerBinding.bind(p0)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName converts missingId into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(p0.resources.getResourceName(missingId)))
    }
}
