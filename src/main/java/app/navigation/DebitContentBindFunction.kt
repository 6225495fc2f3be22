/*
 * Builds the view binding for a layout by looking up each required child of the root. A missing
 * child fails fast with a NullPointerException that names the missing ID's resource. The found
 * views are wrapped in the binding only after every lookup succeeds.
 */
package app.navigation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentVellarelContentBinding

fun DebitContentBindFunction(
    rootView: View,
): FragmentVellarelContentBinding {
    val view = rootView
    // The cast is to a nullable type, so an absent view gives null and the throw, while a view of
    // another type throws ClassCastException instead.
    val paymentRequestBtn = ViewBindings.findChildViewById(view, R.id.payment_request_btn) as TextView?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.payment_request_btn)}")
    // required in the layout, though the binding keeps no reference to it
    ViewBindings.findChildViewById(view, 2131363039) as ConstraintLayout?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363039)}")
    val paymentStatusIcon = ViewBindings.findChildViewById(view, R.id.payment_status_icon) as ImageView?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.payment_status_icon)}")
    val paymentStatusLottie = ViewBindings.findChildViewById(view, R.id.payment_status_lottie) as LottieAnimationView?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.payment_status_lottie)}")
    val calledByContent = ViewBindings.findChildViewById(view, R.id.called_by_content) as TextView?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.called_by_content)}")
    // The root must itself be a ConstraintLayout or this cast throws; the arguments are positional
    // and must match the binding's constructor order.
    return FragmentVellarelContentBinding(
        rootView as ConstraintLayout,
        calledByContent,
        paymentRequestBtn,
        paymentStatusIcon,
        paymentStatusLottie
    )
}
