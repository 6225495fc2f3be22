/*
 * Turns the comment screen's root view into a FragmentCommentBinding once every required child is
 * confirmed present. Lookups run in a fixed chain: confirmBtn, commentInput, headerView,
 * middleLinearLayout, commentInputContainer, myTextView, counter, then walletLoadingAnimation.
 * Each lookup is nested inside the success branch of the one before. The first missing view ends
 * the chain with a NullPointerException naming its resource, and the binding is built only after
 * all eight are found.
 */
package app.comment.actions

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.databinding.FragmentCommentBinding
import com.telnorio.ewano.databinding.LayoutHeaderBinding
import com.airbnb.lottie.LottieAnimationView
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings

/**
 * A single shared instance serves every call and holds no state, so it can be passed wherever a
 * (View) -> FragmentCommentBinding function is expected.
 */
object CommentBindingFunction : (View) -> FragmentCommentBinding {
    override fun invoke(view: View): FragmentCommentBinding {
        // The smart cast throws ClassCastException before any lookup unless the root is a
        // ConstraintLayout.
        view as ConstraintLayout
        // A missing id gives null, which the nullable cast lets through to the matching else
        // branch. A view of another type throws ClassCastException instead.
        val confirmBtn = ViewBindings.findChildViewById(view, R.id.confirmBtn) as LoadingButton?
        if (confirmBtn != null) {
            val commentInput = ViewBindings.findChildViewById(view, R.id.commentInput) as TextInputEditText?
            if (commentInput != null) {
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.headerView)
                if (headerView != null) {
                    // The header is bound as a LayoutHeaderBinding as soon as it is found, before
                    // the remaining lookups run.
                    val header = LayoutHeaderBinding.bind(headerView)
                    val middleLayout = ViewBindings.findChildViewById(view, R.id.middleLinearLayout) as LinearLayout?
                    if (middleLayout != null) {
                        val inputContainer =
                            ViewBindings.findChildViewById(view, R.id.commentInputContainer) as TextInputLayout?
                        if (inputContainer != null) {
                            val myTextView = ViewBindings.findChildViewById(view, R.id.myTextView) as TextView?
                            if (myTextView != null) {
                                val counter = ViewBindings.findChildViewById(view, R.id.counter) as TextView?
                                if (counter != null) {
                                    // This is the last check in the chain, and passing it means
                                    // all eight lookups succeeded.
                                    val loadingAnimation = ViewBindings.findChildViewById(
                                        view,
                                        R.id.walletLoadingAnimation
                                    ) as LottieAnimationView?
                                    if (loadingAnimation != null) {
                                        // Only these five views are kept; the generated bind takes
                                        // them in the order of their ids.
                                        return FragmentCommentBinding.bind(view)
                                    } else {
                                        // Each else branch names only the first view found
                                        // missing, and lookups after it never run. A layout
                                        // missing several views therefore reports one per attempt.
                                        val id = R.id.walletLoadingAnimation
                                        // getResourceName gives the package:type/entry form, so
                                        // this message ends with something like
                                        // <package>:id/walletLoadingAnimation.
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                                        )
                                    }
                                } else {
                                    val id = R.id.counter
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                                    )
                                }
                            } else {
                                val id = R.id.myTextView
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                                )
                            }
                        } else {
                            val id = R.id.commentInputContainer
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                            )
                        }
                    } else {
                        val id = R.id.middleLinearLayout
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                        )
                    }
                } else {
                    val id = R.id.headerView
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                    )
                }
            } else {
                val id = R.id.commentInput
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )
            }
        } else {
            // Reached when the very first lookup fails, before any other view has been checked.
            val id = R.id.confirmBtn
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )
        }
    }
}
