/*
 * Shows a support bottom sheet with call, email and other rows. Tapping call or email builds an
 * Intent from the contact values in the view model's supportUseCase, opens a chooser for it, and
 * then dismisses the sheet. onCreateView inflates the layout, checks every required child and only
 * then builds the binding. onViewCreated wires the row clicks to handleSupportType, and
 * onDestroyView clears the binding, so binding is non-null only between those two calls.
 */
package com.telnorio.ewano.ui.bottom_sheet.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.telnorio.ewano.databinding.BottomSheetSupportBinding
import com.telnorio.ewano.databinding.SheetHandleBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.core.SupportType
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheet::class)
class SupportBSH : Hilt_SupportBSH() {

    /**
     * Public and nullable. It is set only when onCreateView finds every required child and is
     * cleared in onDestroyView, so the binding!! reads in onViewCreated depend on onCreateView
     * having returned normally.
     */
    var binding: BottomSheetSupportBinding? = null

    override val TAG = SupportBSH::class.java.simpleName

    private val viewModel: SupportBSHVM by viewModels()

    /**
     * Every branch, including the empty else, reaches dismiss(), so the sheet closes whatever type
     * is passed. Only CALL logs an event.
     */
    fun handleSupportType(type: SupportType) {
        when (type) {
            SupportType.CALL -> {
                // The event name is the lower-cased enum name appended to "cl_support", so CALL
                // gives "cl_supportcall". requireParentFragment throws IllegalStateException when
                // there is no parent fragment, and the cast throws ClassCastException when the
                // parent is not a BaseFragment.
                type.toString().lowercase().let {
                    (requireParentFragment() as BaseFragment).logEvent("cl_support$it")
                }
                // ACTION_DIAL only fills the dialer with the number and the user still places the
                // call, so no call permission is needed here.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + viewModel.supportUseCase.supportTell)
                startActivity(Intent.createChooser(intent, this@SupportBSH.getString(2132017332)))
            }
            SupportType.EMAIL -> {
                val emailIntent = Intent(Intent.ACTION_VIEW)
                // The address goes both into the mailto: data and into EXTRA_EMAIL, so the chosen
                // app can read it from either.
                val data = Uri.parse("mailto:" + viewModel.supportUseCase.supportEmail)
                emailIntent.data = data
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(viewModel.supportUseCase.supportEmail))
                startActivity(
                    Intent.createChooser(emailIntent, this@SupportBSH.getString(2132017671))
                )
            }
            else -> Unit
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater instead of the inflater parameter. attachToRoot
        // is false because the dialog attaches the view itself.
        val view = layoutInflater.inflate(2131558493, container, false)
        // id of the first required child that is missing, reported below
        var missingId = 2131362356
        // Each step sets missingId before its own lookup, so a failed lookup reports exactly that
        // view. The image and text views are only checked for presence; the binding keeps just the
        // root and the three row layouts.
        if (ViewBindings.findChildViewById<ImageView>(view, 2131362356) != null) {
            missingId = 2131362358
            val callLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362358)
            if (callLayout != null) {
                missingId = 2131362806
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362806) != null) {
                    missingId = 2131362807
                    val emailLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362807)
                    if (emailLayout != null) {
                        missingId = 2131362980
                        val includedView = ViewBindings.findChildViewById<View>(view, 2131362980)
                        if (includedView != null) {
                            // The included handle is bound only to check it; the result is
                            // discarded.
                            SheetHandleBinding.bind(includedView)
                            missingId = 2131363687
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131363687) != null) {
                                missingId = 2131363689
                                val otherLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363689)
                                if (otherLayout != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    val root = view as ConstraintLayout
                                    missingId = 2131364112
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131364112) != null) {
                                        binding = BottomSheetSupportBinding(root, callLayout, emailLayout, otherLayout)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding views of a hierarchy that is being
        // torn down.
        binding = null
        super.onDestroyView()
    }

    /**
     * The call row dials, the email row opens email, the other row takes clicks but does nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)
        // These binding!! reads throw if onCreateView did not build the binding.
        binding!!.callLayout.setOnClickListener { handleSupportType(SupportType.CALL) }
        binding!!.emailLayout.setOnClickListener { handleSupportType(SupportType.EMAIL) }
        binding!!.otherLayout.setOnClickListener { }
    }

}
